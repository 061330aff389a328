// Stand-in for timqi's CollapsibleTextView: a TextView showing its full string, or only its first
// lines when collapsed; a tap toggles.
package com.timqi.collapsibletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CollapsibleTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded = true;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
    }

    public void setFullString(String fullString) {
        setText(fullString);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
