/*
 * Builds the main activity through create, start and resume under Robolectric with native
 * rendering, advances the main looper, then walks the decor view tree depth-first to print visible
 * text and draws the tree into a bitmap.
 */
package alvafen.pumpingpowercalculatorfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The host's part: opens main as the launcher would, prints its texts and saves target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Runs main-looper work due within 10 ms of paused fake time, such as runnables posted to
		// a handler during setup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		View root = activity.getWindow().getDecorView();
		print(root);
		// createBitmap throws if the decor view was laid out with zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Resolved against the working directory; FileOutputStream throws if the target folder is
		// missing.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/main.png");
	}

	static void print(View v) {
		// isShown also needs every ancestor visible, so text inside a hidden group is skipped
		// while the walk still descends into it.
		if (v instanceof TextView && v.isShown())
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
