/*
 * Shows payment cards to choose from, and the list depends on the "method" extra. With 2 it shows
 * a credit list and a debit list, and with 3 it shows a single voucher list. onCreate picks the
 * layout, binds the back button, then fills the lists in that order. populateCards relies on the
 * views that loadLayout found for the same method. Each list's click listener receives the same
 * ArrayList that backs its adapter, so a clicked position indexes straight into it.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import unnamed.CardAdapter;
import unnamed.PaymentCard;

import java.util.ArrayList;

/**
 * Screen to select a card to pay. Shows a different
 * list depending on the 'method' extra.
 *
 */
public class CardChoiceActivity extends BaseActivity {
	
	private ListView creditCardsList;
	private ListView debitCardsList;
	private ListView cardsList;
	private Button backButton;
	/**
	 * Read once from the intent in loadLayout. populateCards switches on it to decide which lists
	 * to fill.
	 */
	int method;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must come first: setupBackButton and populateCards use views that exist only after a
		// layout is set.
		this.loadLayout();
		this.setupBackButton();
		this.populateCards();
	}
	
	protected void loadLayout() {
		Bundle param = getIntent().getExtras();
		// A missing "method" key reads as 0, which matches neither layout branch below.
		method = param.getInt("method");
		if (method == 2) {
			setContentView(R.layout.card_choice_debit_credit);
		}
		if (method == 3) {
			setContentView(R.layout.card_choice_voucher);
		}
		// All three lists are looked up whatever the method. populateCards only touches the ones
		// that belong to the chosen method.
		creditCardsList = (ListView)findViewById(R.id.credit_cards_list);
		debitCardsList = (ListView)findViewById(R.id.debit_cards_list);
		cardsList = (ListView)findViewById(R.id.cards_list);
		backButton = (Button)findViewById(R.id.btn_back);
	}
	
	protected void setupBackButton() {
		backButton.setOnClickListener(new CardChoiceCancelClickListener(this));
	}

    protected final void populateCards() {
		ArrayList<PaymentCard> list = new ArrayList<PaymentCard>();
		ArrayList<PaymentCard> debitCards = new ArrayList<PaymentCard>();
		// Example: with method 2 the credit list gets two cards and the debit list three. With
		// method 3 the single list gets two. Any other value fills nothing.
		switch(method) {
			case 2:			
				list.add(new PaymentCard(R.string.credit_visa, R.drawable.ic_pay_visa, "101"));
				list.add(new PaymentCard(R.string.credit_master, R.drawable.ic_pay_master, "102"));
				creditCardsList.setAdapter(new CardAdapter(this, android.R.layout.simple_list_item_1, list));
				// The listener holds the same list the adapter shows, so the row at position 1 is
				// the second card added above.
				creditCardsList.setOnItemClickListener(new CardChoiceCreditItemClickListener(this, list));
				debitCards.add(new PaymentCard(R.string.debit_visae, R.drawable.ic_pay_visa_e, "201"));
				debitCards.add(new PaymentCard(R.string.debit_maestro, R.drawable.ic_pay_maestro, "202"));
				debitCards.add(new PaymentCard(R.string.debit_elo, R.drawable.ic_pay_elo, "204"));			   
				debitCardsList.setAdapter(new CardAdapter(this, android.R.layout.simple_list_item_1, debitCards));
				debitCardsList.setOnItemClickListener(new CardChoiceDebitItemClickListener(this, debitCards));
				break;
			case 3:
				list.add(new PaymentCard(R.string.credit_voucher, R.drawable.voucher, "104"));
				list.add(new PaymentCard(R.string.redetaxi, R.drawable.ic_redetaxi, "106"));
				cardsList.setAdapter(new CardAdapter(this, android.R.layout.simple_list_item_1, list));
				// Voucher entries go to cardsList, the only list the voucher branch fills.
				cardsList.setOnItemClickListener(new CardChoiceVoucherItemClickListener(this, list));
				break;
		}
	}

}
