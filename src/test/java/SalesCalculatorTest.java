/*
 * Runs SalesCalculator.main on a background thread and plays the user by answering each Swing
 * dialog it shows in turn, then checks the dialog messages and the contents of sales.txt. Each
 * answer call handles exactly one dialog, so calls must follow the program's prompt order, and the
 * thread is joined before the file is read.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SalesCalculatorTest {
	private static final String SALE = "Name: Ann Lee\nTotal: $15.00\nTax: $1.05\nTotal Sales: $16.05";

	@Test(timeout = 30000)
	public void sale() throws Exception {
		Thread program = start();
		answer("Ann Lee");
		answer("2");
		answer("10.00");
		answer("5.00");
		// Items 10.00 + 5.00 give 15.00, and tax 1.05 is 7% of that; the last dialog only needs
		// OK.
		assertEquals(SALE + "\nA file named 'sales.txt' was saved with the above information.", answer(null));
		// Waits for main to return before the file is read.
		program.join();
		assertEquals(SALE, new String(Files.readAllBytes(Paths.get("sales.txt"))));
	}

	@Test(timeout = 30000)
	public void rejectsCountAndPriceNotAboveZero() throws Exception {
		Thread program = start();
		answer("Ann Lee");
		answer("0");
		assertEquals("Please enter a number greater than zero.", answer(null));
		assertEquals("Please input the number of items you have:", answer("1"));
		assertEquals("Please enter the price for item #1:", answer("-2"));
		// The entered -2 comes back formatted as a double, -2.0.
		assertEquals("The price you enter was -2.0 which is invalid. Please reenter a valid price for this item.", answer(null));
		assertEquals("Please enter the price for item #1:", answer("4.00"));
		answer(null);
		program.join();
		// 4.00 at 7% tax gives 0.28, for a total of 4.28.
		assertEquals("Name: Ann Lee\nTotal: $4.00\nTax: $0.28\nTotal Sales: $4.28", new String(Files.readAllBytes(Paths.get("sales.txt"))));
	}

	private static Thread start() {
		Thread program = new Thread(() -> {
			try {
				SalesCalculator.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		program.start();
		return program;
	}

	// Waits for the showing dialog, types the input (if any) into it, presses OK and returns its message.
	private static String answer(String input) throws Exception {
		// A one-slot array lets the event-thread lambda hand the message back.
		String[] message = new String[1];
		// Polls every 50 ms until some showing dialog has been answered.
		while (message[0] == null) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						JOptionPane pane = find((JDialog) window, JOptionPane.class);
						message[0] = String.valueOf(pane.getMessage());
						if (input != null)
							find(pane, JTextField.class).setText(input);
						// Clicks the first button found depth-first, which answers the dialog.
						find(pane, JButton.class).doClick();
					}
				}
			});
		}
		return message[0];
	}

	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			// Searches depth-first, so the first match in component order wins; null means no
			// match anywhere below.
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
