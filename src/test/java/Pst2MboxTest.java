import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class Pst2MboxTest {
	@Test
	void startsInDemoModeAndAsksForPstBeforeSaving() throws Exception {
		List<String> messages = DialogWatcher.INSTANCE.messages;
		int start = messages.size();
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window = new Pst2Mbox(true));
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window.SaveButton.doClick());
		assertEquals("Demo version will export only 25 items per folder. Click on buy to purchase full version.", messages.get(start));
		assertEquals("Please add pst files to continue the process", messages.get(start + 1));
	}
}
