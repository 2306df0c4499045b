package mirotec.football;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootballActivityTest {

	@Test
	public void titleScreenContinueShowsTheGame() {
		FootballActivity a = Robolectric.buildActivity(FootballActivity.class).setup().get();
		WebView banner = a.findViewById(R.id.webview);
		assertNotNull(banner);
		assertNotNull(((TextView) a.findViewById(R.id.textView1)).getText());
		assertEquals("Continue", ((TextView) a.findViewById(R.id.Button)).getText().toString());
		a.findViewById(R.id.Button).performClick();
		View content = ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(a.gui, content);
	}
}
