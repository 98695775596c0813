/*
 * Binds the express search screen's views and click handler to its activity, after the base class
 * binds its own views. The constructor looks up the condition input view and the recycler view,
 * stores them in the activity's fields, and routes cancel-button taps to the activity's cancel
 * method. unbind reverses this and may run only once per binding.
 */
package com.braberel.manager.ui.express;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseTitleLoadViewActivity_ViewBinding;
import com.braberel.manager.view.conditionInputView.ConditionInputView;

public class ExpressSearchActivity_ViewBinding extends BaseTitleLoadViewActivity_ViewBinding {

    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private ExpressSearchActivity target;
    /**
     * Kept so unbind can detach the click listener.
     */
    private View cancelButton;

    public ExpressSearchActivity_ViewBinding(ExpressSearchActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ExpressSearchActivity_ViewBinding(final ExpressSearchActivity target, View source) {
        super(target, source);
        this.target = target;
        
        // Throws if the id is missing or the view has the wrong type; the string names the field
        // in that error.
        target.conditionInputView = Utils.findRequiredViewAsType(source, R.id.condition_input_view, "field 'conditionInputView'", ConditionInputView.class);
        
        target.recyclerView = Utils.findRequiredViewAsType(source, com.wishare.butlerforyuanyang.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        
        View view = Utils.findRequiredView(source, R.id.button_cancel, "method 'cancel'");
        cancelButton = view;
        // The debouncing listener filters rapid repeat taps before cancel runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ExpressSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conditionInputView = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        cancelButton.setOnClickListener(null);
        cancelButton = null;

        // The base class is unbound last, after this class's fields are cleared.
        super.unbind();
    }
}
