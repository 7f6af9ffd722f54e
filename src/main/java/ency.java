/**
 * Stand-in for the program's hidden decoder of its licence data (/data.txt). It decodes nothing:
 * decrypt refuses every input, so the program stays in evaluation mode, as its catch block allows.
 */
public class ency {
	public String decrypt(byte[] data) throws Exception {
		// Every input fails alike; the bytes are never looked at.
		throw new Exception("Licence data cannot be decoded");
	}
}
