/*
 * A dialog that fills the screen with either a layout resource or a ready-made view, chosen by the
 * constructor used. onCreate sets the matching content. show() then stretches the created window
 * to the full screen, anchored at the top.
 */
package net.selnolin.mobile.lib_common.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import net.selnolin.mobile.lib_common.R;

public class FullScreenDiaog extends Dialog {

    private int layoutId;
    private View rootView;
    private final int LAYOUT_TYPE = 0;
    private final int VIEW_TYPE = 1;

    private int type;

    private Context mContext;

    public FullScreenDiaog(Context context, int layoutId) {
        super(context, R.style.FullScreenDialog);
        mContext = context;
        type = LAYOUT_TYPE;
        this.layoutId = layoutId;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        setOwnerActivity((Activity) context);
    }

    public FullScreenDiaog(Context context, View rootView) {
        super(context, R.style.FullScreenDialog);
        mContext = context;
        type = VIEW_TYPE;
        this.rootView = rootView;
        setOwnerActivity((Activity) context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is fixed by the constructor, so exactly one of layoutId or rootView is used.
        switch (type) {
            case LAYOUT_TYPE:
                setContentView(layoutId);
                break;
            case VIEW_TYPE:
                setContentView(rootView);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(), so they apply to the created window.
        // Zero decor padding removes the inset that the style would leave around the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

}
