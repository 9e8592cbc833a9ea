/*
 * Reads one Lottie JSON object for a position. It returns either the path value parsed from "k" or
 * a split value built from the separately parsed "x" and "y" float values.
 */
package lottie.shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
* A shape's position: one animated point under "k", or its x and y animated apart under "x" and
* "y".
*/
final class PointValueParser {

  /**
   * The order matters: selectName returns 0 for k, 1 for x and 2 for y, and the switch relies on
   * those numbers.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

  private PointValueParser() {
  }

  static AnimatableValue<PointF, PointF> parsePoint(JsonReader reader, LottieComposition composition)
      throws IOException {
    AnimatablePathValue path = null;
    AnimatableFloatValue x = null;
    AnimatableFloatValue y = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          path = AnimatablePathValueParser.parse(reader, composition);
          break;
        case 1:
          x = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 2:
          y = AnimatableValueParser.parseFloat(reader, composition);
          break;
        default:
          // For an unknown key, both the name and the value are skipped so the reader stays
          // aligned on the next key.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // When "k" is present it wins, even if "x" or "y" were also read. With none of the three keys,
    // both split parts stay null.
    return path != null ? path : new AnimatableSplitDimensionPathValue(x, y);
  }
}
