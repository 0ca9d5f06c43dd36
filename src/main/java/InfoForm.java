/*
 * Shows the user how to pay for and obtain the activation code, using the price code and serial
 * number in the MIDlet's shared RecordStorage. The text is not built by the constructor:
 * buildPaymentText fills the form and must run before the form is shown, which showInfo does on
 * every call. OK moves on to the activation form.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * 
 * <p>Informasi<br /></p>
 * 
 * Display the payment and activation information.
 *
 *
 */
public final class InfoForm extends Form implements CommandListener {

	/** Reference to the parent MIDlet. */
	private KamusLengkapJermanMIDlet    midlet    = null;
	
	/** OK command. */
	private Command okCommand     = new Command("OK",     Command.OK, 1);
	
	/**
	 * The parent screen argument is not stored, because OK always goes forward to the activation
	 * form and never back.
	 */
	public InfoForm(KamusLengkapJermanMIDlet midlet, Displayable parent) {
		
		super("Informasi");
		this.midlet = midlet;
		setCommandListener(this);
		addCommand(okCommand);
	}

	/**
	 * Builds the price by appending the two-digit price code to a fixed prefix. For example,
	 * payCode 7 gives "Rp 50.107,-" and payCode 42 gives "Rp 50.142,-".
	 */
	public final void buildPaymentText() {
		
		String finalPayment = "Rp 50.1";
		// Values below 10 get a leading zero so that the price always has two final digits.
		// initialize only assigns payCode values from 0 to 99.
		if (midlet.storage.payCode < 10) {
			finalPayment = finalPayment + "0" + midlet.storage.payCode + ",-";
		} else {
			finalPayment = finalPayment + midlet.storage.payCode + ",-";
		}
		
		String msg = "Anda membutuhkan kode langsung dari pembuatnya untuk mengaktifkan software ini. Dapatkan segera! Hanya " + finalPayment + " aktif semua menu. Bayar sekali untuk selamanya.\n";
		msg = msg + "\n";
		msg = msg + "Caranya transfer biaya diatas ke pilihan rekening dibawah ini:\n";
		msg = msg + "\n";
		msg = msg + "Bank Central Asia - BCA\n";
		msg = msg + "No Rek: 1111111111\n";
		msg = msg + "Nama: Budi Santoso\n";
		msg = msg + "Cabang: KCP Dewi Sartika Jakarta Timur\n";
		msg = msg + "\n";
		msg = msg + "BANK MANDIRI\n";
		msg = msg + "No Rek: 000-00-0000000-0\n";
		msg = msg + "Nama: Budi Santoso\n";
		msg = msg + "Cabang: Jakarta Condet\n";
		msg = msg + "\n";
		msg = msg + "BNI TAPLUS\n";
		msg = msg + "No Rek: 2222222222\n";
		msg = msg + "Nama: Budi Santoso\n";
		msg = msg + "Cabang: Jatinegara\n";
		msg = msg + "\n";
		msg = msg + "BRI SIMPEDES\n";
		msg = msg + "No Rek: 0000-00-000000-00-0\n";
		msg = msg + "Nama: Budi Santoso\n";
		msg = msg + "Cabang: 3219 unit Condet\n";
		msg = msg + "\n";
		msg = msg + "CIMB NIAGA\n";
		msg = msg + "No Rek: 000-00-00000-00-0\n";
		msg = msg + "Nama: Budi Santoso\n";
		msg = msg + "Cabang: JKT-IBC TEBET\n";
		msg = msg + "\n";
		msg = msg + "\n";
		msg = msg + "Pembayaran dapat dilakukan melalui : ATM / Internet Banking / M-Banking / SMS-Banking / setor langsung ke bank.\n";
		msg = msg + "\n";
		msg = msg + "Setelah anda transfer biayanya, segera beritahu kami melalui email ke sales@penjual.example atau melalui SMS ke 080000000000.\n";
		msg = msg + "\n";
		// The serial number is the value the matching code is derived from. ActivationForm
		// compares the user's input with computeActivationCode of this same number.
		msg = msg + "Jangan lupa cantumkan nomor urut produk ini (" + midlet.storage.serialNumber + "), nama produk, biaya terkirim, bank tujuan serta tanggal dan jam pengiriman berserta nama lengkap anda.\n";
		msg = msg + "\n";
		msg = msg + "Setelah kami terima uang transfer tersebut, kode akan dikirim segera kepada anda.\n";
		msg = msg + "\n";
		msg = msg + "Untuk keterangan hubungi 080000000000, email support@penjual.example atau kunjungi website kami www.penjual.example\n";
		
		// Clears the previous contents first, so calling this again on each showInfo replaces the
		// text instead of adding another copy.
		this.deleteAll();
		append(msg);

	}

	/**
	 * Handle events.
	 *
	 * @param c CommandEvent.
	 * @param d Displayable.
	 */
	public final void commandAction(Command c, Displayable d) {

		if (c == okCommand) {
			midlet.showActivation();
		}
	}
}
