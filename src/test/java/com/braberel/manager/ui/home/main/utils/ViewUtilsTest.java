/*
 * Checks that ViewUtils' visibility helpers hold for a view inside a ConstraintLayout, including
 * after a ConstraintSet cloned from the parent is applied back. It also checks that they still
 * work when the parent has a child without an id.
 */
package com.braberel.manager.ui.home.main.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void visibilityInAConstraintLayoutSurvivesTheParentsConstraintSet() {
        ConstraintLayout parent = new ConstraintLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        // The view needs an id so that ConstraintSet.clone records it.
        view.setId(View.generateViewId());
        parent.addView(view);

        ViewUtils.viewGone(view);
        assertEquals(View.GONE, view.getVisibility());
        ConstraintSet set = new ConstraintSet();
        // Applying the cloned set writes the stored visibility back onto the children, so GONE
        // must still hold afterwards.
        set.clone(parent);
        set.applyTo(parent);
        assertEquals(View.GONE, view.getVisibility());

        ViewUtils.visible(view);
        assertEquals(View.VISIBLE, view.getVisibility());

        // a child without an id makes the ConstraintSet fail: the view's own visibility is set instead
        parent.addView(new View(parent.getContext()));
        ViewUtils.viewGone(view);
        assertEquals(View.GONE, view.getVisibility());
    }
}
