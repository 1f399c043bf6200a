package cry.http;

import static org.junit.Assert.assertEquals;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {

	@Test
	public void getWithAValueThatNeedsEncodingGivesTheErrorString() {
		assertEquals(HttpBase.getErr(), new Http_Get().Http_get("http://127.0.0.1:1/a.do", Arrays.asList(new BasicNameValuePair("q", "a b"))));
	}

	@Test
	public void replaceIgnoresLetterCase() {
		assertEquals("x-x", new Http_Post().eregi_replace("ab", "x", "AB-ab"));
	}
}
