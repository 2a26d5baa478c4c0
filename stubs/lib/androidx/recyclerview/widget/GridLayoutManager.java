// Stand-in for AndroidX GridLayoutManager: a vertical LinearLayoutManager with spanCount items in
// each row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
