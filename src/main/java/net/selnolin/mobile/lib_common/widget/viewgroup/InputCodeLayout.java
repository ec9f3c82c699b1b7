/*
 * Builds its children in code: a centred row of four bordered TextViews, then a transparent
 * numeric EditText of the same height on top. Input goes to the EditText, and its watcher copies
 * each character into the matching box and calls the listener when the text reaches four
 * characters. clear goes through the same watcher, so the boxes empty along with the text.
 */
package net.selnolin.mobile.lib_common.widget.viewgroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selnolin.mobile.lib_common.display.DisplayUtil;

/**
 * 验证码输入框：一排 4 个方格，覆盖其上的透明 EditText 接收输入，输入的数字依次显示在方格中，
 * 输满后把整个验证码交给 OnInputCompleteListener。
 */
public class InputCodeLayout extends FrameLayout {

    /**
     * Sets the box count, the array size, the length filter and the completion check, so changing
     * it changes all four together.
     */
    private static final int CODE_NUMBER = 4;

    private final TextView[] mCodeViews = new TextView[CODE_NUMBER];
    private final EditText mEditText;
    private OnInputCompleteListener mOnInputCompleteListener;

    public InputCodeLayout(Context context) {
        this(context, null);
    }

    public InputCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCodeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The 45dp side of each box is also the height of both layers.
        int boxSize = DisplayUtil.dip2px(context, 45);
        LinearLayout codeLayout = new LinearLayout(context);
        codeLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_NUMBER; i++) {
            TextView codeView = new TextView(context);
            codeView.setGravity(Gravity.CENTER);
            codeView.setTextColor(Color.BLACK);
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(DisplayUtil.dip2px(context, 1), Color.GRAY);
            box.setCornerRadius(DisplayUtil.dip2px(context, 4));
            codeView.setBackground(box);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            // The gap is added only before the boxes after the first, so four boxes have three
            // 12dp gaps and the row is 4 × 45 + 3 × 12 = 216 dp wide.
            if (i > 0) {
                params.leftMargin = DisplayUtil.dip2px(context, 12);
            }
            codeLayout.addView(codeView, params);
            mCodeViews[i] = codeView;
        }
        // Added first, so it is drawn under the EditText that is added later.
        addView(codeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize, Gravity.CENTER));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        // Transparent text and a hidden cursor leave only the boxes visible. Because the EditText
        // is the top child, it still receives touches and focus.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the text to four characters; pasting "123456" keeps "1234".
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_NUMBER)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_NUMBER; i++) {
                    // Every box is rewritten each time, so deleting a character clears the
                    // trailing boxes: the text "37" shows "3", "7", "" and "".
                    mCodeViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires each time the text becomes four characters long, including after a digit
                // is deleted and typed again. A null listener is skipped.
                if (s.length() == CODE_NUMBER && mOnInputCompleteListener != null) {
                    mOnInputCompleteListener.onInputComplete(s.toString());
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize, Gravity.CENTER));
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        mOnInputCompleteListener = listener;
    }

    /**
     * 清空已输入的验证码，焦点回到输入框
     */
    public void clear() {
        // The watcher runs, so all boxes empty; the length is 0, so there is no completion call.
        mEditText.setText("");
        mEditText.requestFocus();
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String code);
    }
}
