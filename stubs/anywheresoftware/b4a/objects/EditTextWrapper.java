// Stand-in for the B4A runtime (not the real runtime): an input field bound from a layout.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
