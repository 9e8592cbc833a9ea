/*
 * Builds the user's birth date from the first record in UserRepository and computes age from it
 * through DateUtils. When there is no record or no birth data, a preference-backed default year is
 * used instead. setBirthday writes a full date back to that record and creates an entity when none
 * is found. getBirthYearOptions supplies the year list for a picker.
 */
package app.profile;

import com.dravelio.ring.common.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.repository.UserRepository;
import app.ring.sync.ConfigPreferences;
import util.DateUtils;

/**
 * 设置生日参数
 *
 */
public class BirthdaySettings {

    /**
     * Returns 101 years in ascending order. With current year Y, the loop adds Y-100 at i=0 up to
     * Y at i=100, both ends included.
     */
    public static List<Integer> getBirthYearOptions() {
        List<Integer> years = new ArrayList<>();
        int currentYear = DateUtils.getYear(new Date());
        for (int i = 0; i <= 100; i++) {
            years.add(currentYear - 100 + i);
        }

        return years;
    }

    /**
     * 获取出生日期
     */
    public static Date getBirthdayDate() {
        UserRepository userDAO = new UserRepository();
        UserEntity user = userDAO.findFirst();

        int birthYear = 0;
        // The calendar starts at the current instant. In the year-only branches only year, month
        // and day are overwritten, so the time of day stays at now.
        Calendar calendar = Calendar.getInstance();

        // A missing user, or one with neither birthday nor birth year, uses the default year.
        // Otherwise a full birthday wins, and failing that the stored birth year is used.
        // Year-only values are pinned to January 1.
        if (user == null || (user.getBirthYear() == null && user.getBirthday() == null)) {
            birthYear = getDefaultBirthYear();
        } else if (user.getBirthday() != null) {
            Date birthday = user.getBirthday();
            calendar.setTime(birthday);
        } else {
            birthYear = user.getBirthYear();
        }

        // Only the two year branches can make birthYear positive. A stored full birthday leaves it
        // at 0 and is returned as stored.
        if (birthYear > 0) {
            calendar.set(Calendar.YEAR, birthYear);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        return calendar.getTime();
    }

    /**
     * The default is the current year minus 20 unless "user_birthday" holds an int. That key holds
     * a year, not a full date.
     */
    public static int getDefaultBirthYear() {
        int defaultBirthYear = DateUtils.getYear(new Date()) - 20;
        return ConfigPreferences.getInstance().getInt("user_birthday", defaultBirthYear);
    }

    /**
     * 设置出生日期
     * @param date 出生日期
     */
    public static void setBirthday(Date date) {
        // When findFirst finds no record, a new entity is built and only its birthday is set
        // before it is passed to update.
        UserRepository userDAO = new UserRepository();
        UserEntity user = userDAO.findFirst();
        if (user == null) {
            user = new UserEntity();
        }
        user.setBirthday(date);
        // 设置日期
        userDAO.update(user);

    }

    public static int getAge() {
        return 100 - getAgeFromBirthday();
    }

    /**
     * 根据生日计算年龄
     */
    public static int getAgeFromBirthday() {
        // Age comes from whatever date getBirthdayDate chose. A user without birth data therefore
        // gets the age implied by the default year.
        Date birthdayDate = getBirthdayDate();
        return DateUtils.getAge(birthdayDate);
    }
}
