/*
 * Checks that two classes of drawable ids, Drawables and DrawableIds, expose the same ids as
 * public static mutable int fields. It reads them both directly and through reflection. Each class
 * must hold 188 fields whose values are distinct and rise in field-name order.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.res.Drawables;
import app.resources.DrawableIds;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class DrawableFieldsTest {

  @Test
  void readsIdsByNameFromDrawables() {
    assertEquals(2131230760, Drawables.abc_ab_share_pack_mtrl_alpha);
    assertEquals(2131231151, Drawables.indeterminate_static);
    assertEquals(2131231237, Drawables.test_level_drawable);
    assertEquals(2131231239, Drawables.tooltip_frame_light);
  }

  @Test
  void readsIdsByNameFromDrawableIds() {
    assertEquals(2131230760, DrawableIds.abc_ab_share_pack_mtrl_alpha);
    assertEquals(2131231153, DrawableIds.logo_play_prism_24dp);
    assertEquals(2131231237, DrawableIds.test_level_drawable);
    assertEquals(2131231239, DrawableIds.tooltip_frame_light);
  }

  @Test
  void reassignedIdIsSeenByEveryReader() throws ReflectiveOperationException {
    int drawables = Drawables.test_level_drawable;
    int drawableIds = DrawableIds.test_level_drawable;
    // The fields are shared static state, so the finally block restores the saved values for later
    // tests.
    try {
      Drawables.test_level_drawable = 42;
      DrawableIds.test_level_drawable = 43;
      assertEquals(42, Drawables.class.getField("test_level_drawable").getInt(null));
      assertEquals(43, DrawableIds.class.getField("test_level_drawable").getInt(null));
    } finally {
      Drawables.test_level_drawable = drawables;
      DrawableIds.test_level_drawable = drawableIds;
    }
  }

  @ParameterizedTest
  @ValueSource(classes = {Drawables.class, DrawableIds.class})
  void idsAreDistinctAndRiseWithTheSortedNames(Class<?> type) throws IllegalAccessException {
    Field[] fields = type.getDeclaredFields();
    // getDeclaredFields returns fields in no guaranteed order, so sorting by name makes the walk
    // deterministic.
    Arrays.sort(fields, Comparator.comparing(Field::getName));
    assertEquals(188, fields.length);
    // Starting one below 2131230760 lets the first field pass the strict check only if its value
    // is at least that id.
    int previous = 2131230759;
    for (Field field : fields) {
      int modifiers = field.getModifiers();
      assertTrue(Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers), field.getName());
      assertTrue(!Modifier.isFinal(modifiers) && field.getType() == int.class, field.getName());
      int id = field.getInt(null);
      // Strict greater-than rejects both duplicates and out-of-order ids, and reports the
      // offending field's name.
      assertTrue(id > previous, field.getName());
      previous = id;
    }
    assertEquals(2131230760, fields[0].getInt(null));
    assertEquals(2131231239, previous);
  }
}
