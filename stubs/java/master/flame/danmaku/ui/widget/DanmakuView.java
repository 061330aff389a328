// Stand-in for DanmakuFlameMaster's DanmakuView: the callers only look it up, so a plain View that
// shows no comments.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
