/*
 * Checks two rules in isolation under Robolectric. VisibilityManager denies both sources until
 * info is saved and then allows only the listed ones. Gson maps MedPageMeta's paging fields
 * whether the JSON holds a number, an array or an object.
 */
package com.cyrazo.medical.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.model.MedPageMeta;
import com.cyrazo.medical.model.VisibilityInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void visibilityDeniesByDefaultAndAllowsOnlyListedSources() {
        // A fresh manager with nothing saved denies both checks.
        VisibilityManager vm = new VisibilityManager(RuntimeEnvironment.getApplication());
        assertFalse(vm.isAssetsAllowed());
        assertFalse(vm.isContentsAllowed());

        VisibilityInfo v = new VisibilityInfo();
        v.linked_to_university = true;
        v.allowed_sources = Arrays.asList("contents");
        vm.save(v);
        // A second manager on the same application reads what the first one saved, so the info is
        // kept outside any single instance.
        VisibilityInfo back = new VisibilityManager(RuntimeEnvironment.getApplication()).load();
        assertTrue(back.linked_to_university);
        assertTrue(vm.isContentsAllowed());
        assertFalse(vm.isAssetsAllowed());

        // Saving null clears the stored info: load returns null and every check falls back to
        // deny.
        vm.save(null);
        assertNull(vm.load());
        assertFalse(vm.isContentsAllowed());
    }

    @Test
    public void pageMetaReadsANumberOrAnArrayOfNumbers() {
        Gson gson = new Gson();
        // per_page given as [15,30] yields 15, the first element of the array.
        MedPageMeta m = gson.fromJson("{\"current_page\":2,\"per_page\":[15,30],\"total\":[],\"last_page\":{}}", MedPageMeta.class);
        assertEquals(2, m.getCurrentPage());
        assertEquals(15, m.getPerPage());
        assertEquals(0, m.getTotal());     // an empty array reads as null
        assertEquals(0, m.getLastPage());  // an object reads as 0
    }
}
