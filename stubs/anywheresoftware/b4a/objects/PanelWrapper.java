// Stand-in for the B4A runtime (not the real runtime): a panel, and the loading of layouts into it.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void AddView(View view, int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		getObject().addView(view, lp);
	}

	/**
	 * Inflates the layout of that name into this panel, puts each view with an id into the
	 * activity's field _<id name>, wires its events and runs the layout's designer script.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		// This stub inflates an Android XML layout resource found by the lower-cased name, whereas
		// B4A itself loads designer layouts from .bal files.
		String name = layoutFile.toLowerCase(BA.cul);
		Resources r = ba.context.getResources();
		int id = r.getIdentifier(name, "layout", ba.packageName);
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		ViewGroup parent = getObject();
		View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
		parent.addView(root);
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		bind(root, r, ba, views);
		Class<?> script;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
					.invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), views, parent.getWidth(), parent.getHeight(), Common.Density);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(View v, Resources r, final BA ba, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f) {
			final String name = r.getResourceEntryName(v.getId());
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(v));
			try {
				Object w = ba.activity.getClass().getField("_" + name).get(ba.activity);
				if (w instanceof ViewWrapper)
					((ViewWrapper) w).setObject(v);
			} catch (NoSuchFieldException e) {
				// a view that the code does not bind
			}
			if (v instanceof CompoundButton) {
				((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton button, boolean checked) {
						// Radio buttons in one parent form a group: the others are unchecked first.
						ViewParent p = button.getParent();
						if (checked && button instanceof RadioButton && p instanceof ViewGroup) {
							ViewGroup g = (ViewGroup) p;
							for (int i = 0; i < g.getChildCount(); i++)
								if (g.getChildAt(i) != button && g.getChildAt(i) instanceof RadioButton)
									((RadioButton) g.getChildAt(i)).setChecked(false);
						}
						ba.raiseEvent(button, name + "_checkedchange", checked);
					}
				});
			} else if (ba.subExists(name + "_click")) {
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(view, name + "_click");
					}
				});
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), r, ba, views);
	}
}
