// Stand-in for ButterKnife's internal Utils, used by the generated _ViewBinding classes.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    // who names the field, e.g. "field 'refresh'".
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View " + who + " with ID " + id + " is not a " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}
