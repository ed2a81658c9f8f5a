/*
 * Scales this layout's views at load with a partial rate; the root panel, layout values and screen
 * size arguments go unread here.
 */
package alvafen.pumpingpowercalculatorfree.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_scroll3{

public static void  LS_general(BA ba, View _rootpanel, LayoutValues _rv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 // The rate is set first because scaleAll reads the current rate; 0.3 gives partial scaling with
 // screen size.
 LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
