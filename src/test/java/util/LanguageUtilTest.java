package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

/**
 * The locale rules behind the first-run unit system (imperial only for English in an imperial
 * country) and the Chinese-only choices (privacy page, maps, record types).
 */
public class LanguageUtilTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void imperialNeedsEnglishInAnImperialCountry() {
        Locale.setDefault(Locale.US);
        assertTrue(LanguageUtil.isImperialLanguage() && LanguageUtil.isImperialCountry());
        Locale.setDefault(Locale.UK);
        assertFalse(LanguageUtil.isImperialCountry());
        Locale.setDefault(new Locale("es", "US"));
        assertFalse(LanguageUtil.isImperialLanguage());
    }

    @Test
    public void chineseIsTheLanguageWhateverTheRegion() {
        Locale.setDefault(Locale.TAIWAN);
        assertTrue(LanguageUtil.isChinese());
        assertTrue(LanguageUtil.isChineseLanguage());
        Locale.setDefault(Locale.US);
        assertFalse(LanguageUtil.isChinese());
    }
}
