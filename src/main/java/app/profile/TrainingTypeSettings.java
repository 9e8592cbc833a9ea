/*
 * Stores the chosen training type ids as one JSON array string under a single preference key.
 * JsonUtils converts it to and from a list of integers.
 */
package app.profile;

import java.util.ArrayList;
import java.util.List;

import app.fitness.JsonUtils;
import app.ring.sync.ConfigPreferences;

//设置运动类型
public class TrainingTypeSettings {

    public static List<Integer> getTrainingTypes() {
        ArrayList<Integer> trainList = new ArrayList<>();
        String trainTypeJson = getTrainingTypeJson();
        // When the key has never been set, the JSON handed to fromJsonArray here is null. The
        // parsed values are copied into a new ArrayList before being returned.
        List<Integer> trainingTypes = JsonUtils.fromJsonArray(trainTypeJson, Integer[].class);
        trainList.addAll(trainingTypes);

        return trainList;
    }

    public static String getTrainingTypeJson() {
        return ConfigPreferences
                .getInstance()
                .getString("training_type_list", null);
    }

    public static void setTrainingTypeJson(String json) {
        ConfigPreferences
                .getInstance()
                .putString("training_type_list", json);
    }

    /**
     * Serializes and replaces the whole stored list. No method adds or removes a single entry.
     */
    public static void setTrainingTypes(List<Integer> trainingTypes) {
        setTrainingTypeJson(JsonUtils.toJson(trainingTypes));
    }

}
