// Stand-in for the B4A runtime (not the real runtime): holds a view that a layout bound to a field.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class ViewWrapper<T extends View> {
	/** Reset by each activity before it loads its layouts. */
	public static int lastId;
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public boolean getVisible() {
		return object.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The height that the layout gives, known before the view is laid out. */
	public int getHeight() {
		ViewGroup.LayoutParams lp = object.getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : object.getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = object.getLayoutParams();
		lp.height = height;
		object.setLayoutParams(lp);
	}
}
