/*
 * Holds a version as four ints and orders versions field by field. parse unpacks one int into
 * major, minor, patch and build in a layout chosen by mode. compareVersion returns 1, 0 or -1,
 * comparing major first, then minor, patch and build.
 */
package app.util;

public class FourPartVersion {

    public int major;
    public int minor;
    public int patch;
    public int build;

    public FourPartVersion(int a, int b, int c, int d) {
        major = a;
        minor = b;
        patch = c;
        build = d;
    }

    // Unpacks the four fields of packed in the layout given by mode.
    public static FourPartVersion parse(int mode, int packed) {
        switch(mode) {
            case 1:
                return new FourPartVersion(packed & 0xFF, packed >> 8 & 0xFF, packed >> 16 & 0xFF, packed >> 24 & 0xFF);
            case 4:
            case 7:
                // Modes 4 and 7, like any unlisted mode, put the whole value in build and leave
                // the other fields at 0.
                return new FourPartVersion(0, 0, 0, packed);
            case 2:
            case 516:
                return new FourPartVersion(packed >> 24 & 0xFF, packed >> 16 & 0xFF, packed >> 8 & 0xFF, packed & 0xFF);
            case 3:
                return new FourPartVersion(packed & 0xF, packed >> 4 & 0xFF, packed >> 12 & 0x7FFF, packed >> 27 & 0x1F);
            case 5:
                return new FourPartVersion(packed & 0xF, packed >> 4 & 0xFF, packed >> 12 & 0x1FF, packed >> 21 & 0x7FFF);
            case 514:
                return new FourPartVersion(packed >> 8 & 0xFF, packed & 0xFF, packed >> 24 & 0xFF, packed >> 16 & 0xFF);
            case 515:
                return new FourPartVersion(packed >> 24 & 0xFF, packed >> 16 & 0xFF, packed >> 8 & 0xFF, packed & 0xFF);
            default:
                return new FourPartVersion(0, 0, 0, packed);
        }
    }

    public int compareVersion(FourPartVersion other) {
        if (this.major > other.major) return 1;
        if (this.major < other.major) return -1;

        if (this.minor > other.minor) return 1;
        if (this.minor < other.minor) return -1;

        if (this.patch > other.patch) return 1;
        if (this.patch < other.patch) return -1;

        if (this.build > other.build) return 1;
        return this.build == other.build ? 0 : -1;
    }
}
