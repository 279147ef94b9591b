// Stand-in for the MatchView library (com.roger.match.library.MatchButton): the text is shown as a plain label.
package com.roger.match.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MatchButton extends AppCompatTextView {

    public MatchButton(Context context) {
        super(context);
    }

    public MatchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
