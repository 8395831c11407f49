import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

public class SalesCalculator {
	public static void main(String[] args) throws FileNotFoundException {
	int itemNum = 0; // counting variable to to help show the item number in the input dialog.
	int intNumOfItems;	// number of items variable
	String strNumOfItems,
		   strItemPrice;

	double dblItemPrice, // double variable for the item price.
		   dblPriceTotal = 0, // sum of all the item prices.
		   dblSalesTax = 0.07, // sales tax of 7 percent
		   dblTotalTax, // total tax of sales
		   dblTotalSales; // total of the item prices and tax.
	
	String strName = JOptionPane.showInputDialog // input dialog box to get users name.
		("Please input your name (firstname 'space' lastname):");
	
	do // get the number of items with a dialog box
{			// with input validation to make sure it's greater than zero
	strNumOfItems = JOptionPane.showInputDialog
		("Please input the number of items you have:");
		// A cancelled dialog or non-numeric text throws here and ends the program, since nothing
		// catches it.
		intNumOfItems = Integer.parseInt(strNumOfItems);
		
	if(intNumOfItems <= 0) {	// input validation to make sure a number greater then 0 has been entered.
		JOptionPane.showMessageDialog(null, "Please enter a number greater than zero.");
			}
		}
		while(intNumOfItems <= 0);
	
	do // using a do loop to allow the program to execute while intNumOfItems is more then 0.
		{ 

		itemNum++; //increment itemNum
		
		strItemPrice = JOptionPane.showInputDialog(
			"Please enter the price for item #"+itemNum+":"); //get the price of the item with a dialog box.
		dblItemPrice = Double.parseDouble(strItemPrice);
	
		// Only a positive price counts down intNumOfItems, so the loop keeps asking until that
		// many valid prices are entered.
		if (dblItemPrice > 0){	
			dblPriceTotal = dblItemPrice + dblPriceTotal; // adds up all of the items total price to get a sum.
			intNumOfItems--;
			} 
		
		else 
			{ // if the item price is not greater then 0 it gives the error message.
			JOptionPane.showMessageDialog(null, "The price you enter was "+dblItemPrice+
				" which is invalid. Please reenter a valid price for this item.");
			itemNum--; // the same item is asked for again.
			
			
			
			}
	
		}
		while(intNumOfItems > 0);
		
		
		// Tax is computed once on the summed prices, e.g. 10.00 + 5.00 = 15.00 gives 1.05 tax and
		// 16.05 total.
		dblTotalTax = dblPriceTotal * dblSalesTax; // multiply to get the total tax.
		dblTotalSales = dblPriceTotal + dblTotalTax; // add the total tax to the item price total.
		
		// This creates sales.txt in the working directory, replacing any existing file.
		PrintWriter outFile = new PrintWriter("sales.txt");
		
		outFile.printf("Name: %s\nTotal: $%.2f\nTax: $%.2f\nTotal Sales: $%.2f", strName, dblPriceTotal, dblTotalTax, dblTotalSales); // output stream
		
		outFile.close();
	
		JOptionPane.showMessageDialog(null, String.format("Name: %s\nTotal: $%.2f\nTax: $%.2f\nTotal Sales: $%.2f\nA file named 'sales.txt' was saved with the above information.", strName, dblPriceTotal, dblTotalTax, dblTotalSales)); // output dialog
		
		
		
		
		
		
		
		
		
	}
	}
