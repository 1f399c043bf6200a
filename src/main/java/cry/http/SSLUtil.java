/*
 * Loads a PKCS12 key store from a stream using its password and wraps it in an Apache
 * SSLSocketFactory, either alone or as an https Scheme on port 443 that RegisterClient adds to a
 * client. Both loaders close the stream they are given.
 */
package cry.http;

import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;

public class SSLUtil {

	InputStream ins = null;

	public SSLUtil() {
	}

	public Scheme getScheme(InputStream ins, String pass) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(ins, pass.toCharArray());// 设置密钥库密码
		ins.close();
		// The single-argument constructor uses the store as the trust store for checking server
		// certificates.
		SSLSocketFactory socketFactory = new SSLSocketFactory(keyStore);
		return new Scheme("https", socketFactory, 443);
	}

	public SSLSocketFactory getSSLSocketFactory(InputStream ins, String pass) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(ins, pass.toCharArray());// 设置密钥库密码
		ins.close();
		return new SSLSocketFactory(keyStore);
	}

	public void RegisterClient(DefaultHttpClient client, Scheme scheme) {
		// Registering replaces any scheme already held under the same name, so this overrides the
		// client's default https handling.
		client.getConnectionManager().getSchemeRegistry().register(scheme);
	}

}
