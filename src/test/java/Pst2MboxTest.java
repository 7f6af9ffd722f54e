import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class Pst2MboxTest {
	@Test
	void startsInDemoModeAndAsksForPstBeforeSaving() throws Exception {
		DialogWatcher watcher = new DialogWatcher();
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window = new Pst2Mbox(true));
		SwingUtilities.invokeAndWait(() -> Pst2Mbox.window.SaveButton.doClick());
		assertEquals("Demo version will export only 25 items per folder. Click on buy to purchase full version.", watcher.messages.get(0));
		assertEquals("Please add pst files to continue the process", watcher.messages.get(1));
	}
}
