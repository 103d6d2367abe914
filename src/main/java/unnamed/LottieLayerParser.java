/*
 * Reads a Lottie layer transform from a JSON reader into a LayerTransform. The loop fills one
 * local per recognised key until the input has no more entries. It then drops each property that
 * is absent or static at its identity value, so the result carries only transforms that change
 * something. Object begin and end are consumed only when the value starts as an object.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.List;

public final class LottieLayerParser {

  /**
   * The key order sets the selectName indexes: a=0 anchor, p=1 position, s=2 scale, rz=3 and r=4
   * rotation, o=5 opacity, so=6 start opacity, eo=7 end opacity, sk=8 skew, sa=9 skew angle.
   */
  public static final JsonNames.Selector NAMES = JsonNames.Selector.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
  public static final JsonNames.Selector INDEX_NAMES = JsonNames.Selector.of("k");

  public static LayerTransform parseLayer(Source2 reader, DecodeOptions composition) throws IOException {
    AnimatableTextFrame anchorPoint = null;
    AnimatableSplitPathValue position = null;
    AnimatableVectorValue scale = null;
    Option rotation = null;
    ShapeTransform opacity = null;
    Option startOpacity = null;
    Option endOpacity = null;
    Option skew = null;
    Option skewAngle = null;
    // token 3 marks the start of an object
    boolean isObject = reader.peek() == 3;
    if (isObject) {
      reader.beginObject();
    }

    while (true) {
      if (!reader.hasNext()) {
        if (isObject) {
          reader.endObject();
        }

        // Anchor is cleared when it is absent or fixed at (0,0). An animated anchor is kept even
        // if its first keyframe is at the origin.
        if (anchorPoint == null || (anchorPoint.isStatic() && ((PointF) ((AnimationKeyframe) ((List) anchorPoint.keyframes).get(0)).startValue).equals(0.0F, 0.0F))) {
          anchorPoint = null;
        }

        // Split-dimension positions are never cleared; other positions are cleared by the same
        // (0,0) rule as the anchor.
        if (position == null || (!(position instanceof SplitDimensionPathValue) && position.isStatic() && ((PointF) ((AnimationKeyframe) position.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F))) {
          position = null;
        }

        if (rotation == null || (rotation.isStatic() && ((Float) ((AnimationKeyframe) rotation.keyframes.get(0)).startValue).floatValue() == 0.0F)) {
          rotation = null;
        }

        // Scale is cleared when it is absent or static at exactly (1,1). For example, a static (1,
        // 0.5) is kept, and any animated scale is kept.
        boolean defaultScale;
        if (scale != null) {
          if (scale.isStatic()) {
            ScalePair scaleValue = (ScalePair) ((AnimationKeyframe) scale.keyframes.get(0)).startValue;
            defaultScale = scaleValue.scaleX == 1.0F && scaleValue.scaleY == 1.0F;
          } else {
            defaultScale = false;
          }
        } else {
          defaultScale = true;
        }

        if (defaultScale) {
          scale = null;
        }

        // Skew and skew angle are cleared when absent or static at 0. Opacity, start opacity and
        // end opacity are passed on as parsed, even when null.
        if (skew == null || (skew.isStatic() && ((Float) ((AnimationKeyframe) skew.keyframes.get(0)).startValue).floatValue() == 0.0F)) {
          skew = null;
        }

        if (skewAngle == null || (skewAngle.isStatic() && ((Float) ((AnimationKeyframe) skewAngle.keyframes.get(0)).startValue).floatValue() == 0.0F)) {
          skewAngle = null;
        }

        return new LayerTransform(anchorPoint, position, scale, rotation, opacity, startOpacity,
                endOpacity, skew, skewAngle);
      }

      switch (reader.selectName(NAMES)) {
        case 0:
          // The anchor sits inside its own object. Only its k entry is parsed; any other key is
          // skipped, and a repeated k overwrites the earlier one.
          reader.beginObject();

          while (reader.hasNext()) {
            switch (reader.selectName(INDEX_NAMES)) {
              case 0:
                anchorPoint = AnimatableParser.parseAnimatablePoint(reader, composition);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }

          reader.endObject();
          break;
        case 1:
          position = AnimatableParser.parseAnimatableSplitPath(reader, composition);
          break;
        case 2:
          scale = new AnimatableVectorValue(Decoder.parseKeyframes(reader, composition, 1.0F, ClipboardHelper.DEFAULT_VALUE, false));
          break;
        case 3:
          composition.addWarning("Lottie doesn't support 3D layers.");
          // falls through: the value is read as rotation
        case 4:
          rotation = ViewUtils2.parseFloatValue(reader, composition, false);
          List keyframes = rotation.keyframes;
          // After this step the rotation list always has a first keyframe with a start value. An
          // empty list gets one added, and a first keyframe with a null start value is replaced.
          // This is what lets the check on rotation read index 0.
          if (keyframes.isEmpty()) {
            keyframes.add(new AnimationKeyframe(composition, 0.0F, 0.0F, null, 0.0F, composition.frameRate));
          } else if (((AnimationKeyframe) keyframes.get(0)).startValue == null) {
            keyframes.set(0, new AnimationKeyframe(composition, 0.0F, 0.0F, null, 0.0F, composition.frameRate));
          }
          break;
        case 5:
          opacity = ViewUtils2.parseIntegerValue(reader, composition);
          break;
        case 6:
          startOpacity = ViewUtils2.parseFloatValue(reader, composition, false);
          break;
        case 7:
          endOpacity = ViewUtils2.parseFloatValue(reader, composition, false);
          break;
        case 8:
          skew = ViewUtils2.parseFloatValue(reader, composition, false);
          break;
        case 9:
          skewAngle = ViewUtils2.parseFloatValue(reader, composition, false);
          break;
        // Unknown keys are skipped together with their values, so unsupported properties never
        // stop parsing. A repeated known key overwrites the earlier value.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
  }
}
