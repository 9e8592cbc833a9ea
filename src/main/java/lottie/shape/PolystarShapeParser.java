package lottie.shape;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import lottie.value.AnimatedFloatValue;
import lottie.value.AnimatedValue;

import java.io.IOException;

class PolystarShapeParser {
  /**
   * Each option's index is its case label in the switch below, so reordering these names changes
   * which field every case parses.
   */
  private static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of(
    "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  static PolystarShape parse(
    JsonReader reader, com.airbnb.lottie.d_2 composition)
    throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatedFloatValue points = null;
    AnimatedValue<PointF, PointF> position = null;
    AnimatedFloatValue rotation = null;
    AnimatedFloatValue innerRadius = null;
    AnimatedFloatValue outerRadius = null;
    AnimatedFloatValue innerRoundedness = null;
    AnimatedFloatValue outerRoundedness = null;
    boolean hidden = false;

    while (reader.o()) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          name = reader.I();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.D());
          break;
        case 2:
          // Points, rotation and both roundness fields pass false as the third argument; the two
          // radius fields use the two-argument overload instead.
          points = FloatValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = PointValueParser.parsePoint(reader, composition);
          break;
        case 4:
          rotation = FloatValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          outerRadius = FloatValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = FloatValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = FloatValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = FloatValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.p();
          break;
        // Names not listed in FIELD_NAMES land here.
        default:
          reader.S();
          reader.T();
      }
    }

    // Fields absent from the input reach the constructor as null; only hidden has a default,
    // false.
    return new PolystarShape(
      name, type, points, position, rotation, innerRadius, outerRadius,
      innerRoundedness, outerRoundedness, hidden);
  }
}
