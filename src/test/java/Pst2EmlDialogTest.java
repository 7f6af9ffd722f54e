/*
 * Drives Pst2EmlDialog on the event thread. With the date checkbox ticked and no range entered,
 * clicking the default button must record the date warning and leave applyflag false. Unticking
 * the box and clicking again must set applyflag.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class Pst2EmlDialogTest {
	@Test
	void dateFilterWithoutRangeKeepsTheDialogOpen() throws Exception {
		List<String> messages = DialogWatcher.INSTANCE.messages;
		int start = messages.size();
		// A one-element array lets the lambda that runs on the event thread hand the dialog back
		// to the test.
		Pst2EmlDialog[] dialog = new Pst2EmlDialog[1];
		SwingUtilities.invokeAndWait(() -> {
			dialog[0] = new Pst2EmlDialog(null, false);
			dialog[0].dateCheckbox.setSelected(true);
			dialog[0].getRootPane().getDefaultButton().doClick();
		});
		assertEquals("Please Add date in the table", messages.get(start));
		assertFalse(dialog[0].applyflag);

		SwingUtilities.invokeAndWait(() -> {
			dialog[0].dateCheckbox.setSelected(false);
			dialog[0].getRootPane().getDefaultButton().doClick();
		});
		assertTrue(dialog[0].applyflag);
	}
}
