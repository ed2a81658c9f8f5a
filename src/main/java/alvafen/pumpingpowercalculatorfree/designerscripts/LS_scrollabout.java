/*
 * Scales each view of this layout at load with a partial rate; screen width, height, density and
 * props are left unused.
 */
package alvafen.pumpingpowercalculatorfree.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_scrollabout{

public static void  LS_general(BA ba, View _rootpanel, LayoutValues _rv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 // scaleAll reads the rate set here, so it must come first; 0.3 applies only part of the full
 // scaling.
 LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
