/*
 * Maps the age from BirthdaySettings to a factor that drops by one per age bracket, from 12 for
 * ages up to 2 down to 7 above 64.
 */
package app.profile;

public class AgeFactorHelper {

    public static int getAgeFactor() {
        int age = BirthdaySettings.getAgeFromBirthday();
        if (age <= 2) {
            return 12;
        } else if (age <= 5) {
            return 11;
        } else if (age <= 13) {
            return 10;
        } else if (age <= 17) {
            return 9;
        } else if (age <= 64) {
            return 8;
        } else {
            return 7;
        }
    }
}
