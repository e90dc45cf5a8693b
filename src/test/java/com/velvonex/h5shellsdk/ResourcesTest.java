/*
 * Robolectric tests walk the generated R class by reflection. One test checks that each constant
 * resolves to a resource whose type name and entry name match its nested class and its field. The
 * other inflates every layout and checks that each id is found in at least one of them.
 */
package com.velvonex.h5shellsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantNamesTheResourceOfItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so they are read with a null receiver.
                int id = field.getInt(null);
                // The field name is the failure message, so a failure names the offending
                // constant.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void everyLayoutInflatesAndHoldsEveryId() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<View> screens = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // Each layout is inflated with no parent, and all results are kept so the id check
            // below can search every screen.
            screens.add(inflater.inflate(field.getInt(null), null));
        }
        for (Field field : R.id.class.getFields()) {
            int id = field.getInt(null);
            // An id passes if any single screen holds it, because findViewById searches that
            // screen's whole tree.
            assertTrue(field.getName(), screens.stream().anyMatch(screen -> screen.findViewById(id) != null));
        }
    }
}
