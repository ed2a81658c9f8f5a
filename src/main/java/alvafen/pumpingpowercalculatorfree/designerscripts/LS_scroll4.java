/*
 * Applies partial automatic scaling to each view in the map when this layout loads; other
 * arguments are not read by this code.
 */
package alvafen.pumpingpowercalculatorfree.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_scroll4{

public static void  LS_general(BA ba, View _rootpanel, LayoutValues _rv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 // Order matters: scaleAll uses the rate set on this line, and 0.3 makes views follow only part of
 // the screen-size change.
 LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
