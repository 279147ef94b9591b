/*
 * Shows the draw types in an AlertDialog list. The dialog is built on the first show and reused
 * afterwards. Each row is simple_list_item_1's TextView, filled with two lines of text and the
 * type's icon at its start. A tap reports the type's id to the listener, which is read at click
 * time, and the list closes the dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldatra.sensor.okhttp.bean.DrawType;

import java.util.List;

import drawtype.OnSelectDrawListener;

/**
 * A list dialog of draw types, each row its icon, name and help line. Picking a row tells the
 * listener the type's id and closes the dialog.
 */
public class DrawTypeDialog {

    public final Context context;
    public final List<DrawType> drawTypes;
    /**
     * Read at click time, so it can be set after the dialog was first shown.
     */
    public OnSelectDrawListener onSelectDrawListener;
    /**
     * Built on the first show; later shows reuse it together with its adapter and list.
     */
    public AlertDialog dialog;

    public DrawTypeDialog(Context context, List<DrawType> drawTypes) {
        this.context = context;
        this.drawTypes = drawTypes;
    }

    public void setOnSelectDrawListener(OnSelectDrawListener listener) {
        this.onSelectDrawListener = listener;
    }

    public void show() {
        if (dialog == null) {
            // 8 dp in pixels, truncated: at density 2.0 this is 16 px, and the icon gap set below
            // is twice that, 32 px.
            final int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            ArrayAdapter<DrawType> adapter = new ArrayAdapter<DrawType>(context, android.R.layout.simple_list_item_1, drawTypes) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // super.getView inflates or reuses the row; the cast holds because
                    // simple_list_item_1 is a single TextView.
                    TextView row = (TextView) super.getView(position, convertView, parent);
                    DrawType type = getItem(position);
                    row.setText(type.getName() + "\n" + type.getDesc());
                    // getDrawId is taken as a drawable resource id and drawn at the row's start at
                    // its own size; the zeros leave the other three sides empty.
                    row.setCompoundDrawablesWithIntrinsicBounds(type.getDrawId(), 0, 0, 0);
                    row.setCompoundDrawablePadding(padding * 2);
                    return row;
                }
            };
            dialog = new AlertDialog.Builder(context)
                    .setTitle("绘图类型")
                    .setAdapter(adapter, (d, which) -> {
                        if (onSelectDrawListener != null) {
                            // which is the row position in the same list the adapter shows, so it
                            // indexes drawTypes directly; the listener gets the type's id, not the
                            // position.
                            onSelectDrawListener.onSelectDraw(drawTypes.get(which).getId());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        dialog.show();
    }
}
