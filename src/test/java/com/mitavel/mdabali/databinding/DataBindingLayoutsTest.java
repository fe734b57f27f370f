/*
 * Reads the generated mapper's layout lookup by reflection and inflates every layout id in it
 * through DataBindingUtil, inside the app theme. For each binding it checks that the class name
 * matches the one derived from the layout name. It also checks that every public View field
 * declared on the binding's superclass holds a view after inflation.
 */
package com.mitavel.mdabali.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.DataBinderMapperImpl;
import com.mitavel.mdabali.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout the mapper names inflates through DataBindingUtil into its binding, with all its views. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The field is static, so get(null) reads it, and setAccessible lets a non-public field be
        // read.
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        // The theme wrapper lets layouts that refer to theme attributes resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // This pins the mapper at 44 layouts, so adding or removing a layout must change this
        // number.
        assertEquals(44, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            String name = inflater.getContext().getResources().getResourceEntryName(layouts.keyAt(i));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);

            // The expected class is the PascalCase layout name plus BindingImpl. The layout's
            // entry name is the assertion message, so a failure names the layout.
            assertEquals(name, bindingName(name) + "BindingImpl", binding.getClass().getSimpleName());
            // Public view fields are read from the Impl's superclass. A field left null after
            // inflation fails the test, with layoutName.fieldName as the message.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    /**
     * Splits the name on underscores and upper-cases the first letter of each part, so
     * activity_main becomes ActivityMain. A leading or doubled underscore gives an empty part, and
     * charAt(0) then throws.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.toString();
    }
}
