/*
 * Scales each view in the supplied map by a fixed partial rate when this layout loads; the size,
 * density, props and root panel arguments are not read.
 */
package alvafen.pumpingpowercalculatorfree.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_about{

public static void  LS_general(BA ba, View _rootpanel, LayoutValues _rv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 // Setting the rate first matters because scaleAll reads the current rate; 0.3 follows only part
 // of the screen-size change.
 LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
