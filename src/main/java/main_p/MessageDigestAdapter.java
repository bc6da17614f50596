package main_p;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash helper for henkan_class: digests a whole stream with a java.security.MessageDigest
 * algorithm ("MD5", "SHA-1") and gives the result in lower-case hex.
 */
public class MessageDigestAdapter {
	/**
	 * Keeps state between calls; digest() resets it, so one adapter can hash one stream after
	 * another.
	 */
	private final MessageDigest md;

	public MessageDigestAdapter(String algorithm) throws NoSuchAlgorithmException {
		md = MessageDigest.getInstance(algorithm);
	}

	public String digest(InputStream in) throws IOException {
		byte[] buf = new byte[8192];
		int len;
		// Reads to the end of the stream and leaves it open for the caller to close.
		while ((len = in.read(buf)) != -1) {
			md.update(buf, 0, len);
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : md.digest()) {
			// A negative byte formats by its unsigned value, so -1 gives "ff" and each byte is
			// always two digits.
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
