/*
 * Reads a polystar shape from a Lottie JSON object into a PolystarShape, walking its keys with a
 * JsonReader. Keys may come in any order: each key matched in FIELD_NAMES fills one local, and any
 * other key is skipped along with its value. A key that never appears leaves its value null, or
 * false for the hidden flag. All values go straight to the PolystarShape constructor.
 */
package lottie.shape;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.io.IOException;

class PolystarShapeParser {
  private static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of(
    "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  static PolystarShape parse(
    JsonReader reader, com.airbnb.lottie.LottieComposition composition)
    throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue points = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      // selectName returns the index of the matched name in FIELD_NAMES, so the case numbers must
      // follow that list's order; -1 means no match.
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = PointValueParser.parsePoint(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // Both radii use the two-argument parseFloat, unlike points, rotation and both
          // roundedness values, which pass false.
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          // skipName must come before skipValue so the unknown key and its value are both consumed
          // and the reader stays aligned on the next key.
          reader.skipName();
          reader.skipValue();
      }
    }

    return new PolystarShape(
      name, type, points, position, rotation, innerRadius, outerRadius,
      innerRoundedness, outerRoundedness, hidden);
  }
}
