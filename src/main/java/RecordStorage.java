/*
 * Keeps the activation flag, serial number, price code and activation code in one RMS record of
 * the store "klj.otk", written as a byte, two ints and a UTF string in that order. The constructor
 * loads the record; if loading fails, it adds a new record with the current field values and
 * remembers its ID. save later overwrites the record with that ID. Callers change the public
 * fields directly and then call save, as initialize and ActivationForm do. Errors are printed and
 * otherwise ignored.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Application preferences storage.
 *
 *
 */
public final class RecordStorage {

    /** Name of the record store. */
    private String storeName   = null;
    /** Identification number for the info record. */
    private int    recordId;

	/**
	 * Written as the first byte of the record. save sets it to 1 every time it writes.
	 */
	private byte activated = 0;
	/**
	 * Zero means no serial has been assigned yet. initialize then stores 100 plus
	 * randomBelow(999900), which gives a value from 100 to 999999.
	 */
	public int serialNumber = 0;
	public int payCode = 0;
	/**
	 * Integer.toHexString yields only the digits 0-9 and a-f, so this default can never equal a
	 * computed code. Searches therefore stay locked until ActivationForm stores the correct code.
	 */
	public String activationCode = "xxx";
    
	public RecordStorage() {
		
		this.activated = 0;
		this.serialNumber = 0;
		this.payCode = 0;
		this.activationCode = "xxx";
		storeName = "klj.otk";

        // load returns false when the store cannot be opened, is empty, or a record ends early.
        boolean loaded = load();
        
        if (!loaded) {
        	int nextRecordID = 0;
        	RecordStore rs = null;
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	DataOutputStream inputData = new DataOutputStream(baos);
        	
            try {
                // Passing true creates the store if it does not exist.
                rs = RecordStore.openRecordStore(storeName, true);
            } catch (RecordStoreException rse) {
            	System.out.println(rse);
                rse.printStackTrace();
            }
            
            try {
                // The next record ID is read before addRecord, so it is the ID the new record
                // receives. This is what lets save overwrite that record later.
                nextRecordID = rs.getNextRecordID();
            } catch (RecordStoreException rse) {
            	System.out.println(rse);
                rse.printStackTrace();
            }
            recordId = nextRecordID;
            
            // The write order must match the read order in load and save. Changing one order
            // without the others makes stored records unreadable.
            try {
        		inputData.writeByte(activated);
    			inputData.writeInt(serialNumber);
    			inputData.writeInt(payCode);
    			inputData.writeUTF(activationCode);
    			inputData.flush();
            } catch (IOException e) {
            	System.out.println(e);
                e.printStackTrace();
            }
            
            // get the byte array of the ByteArrayOutputStream 
            byte[] data = baos.toByteArray();

            try {
                rs.addRecord(data, 0, data.length);
                baos.reset(); // reset the ByteArrayOutputStream
            } catch (RecordStoreException rse) {
            	System.out.println(rse);
                rse.printStackTrace();
            }
            
            try {
                rs.closeRecordStore();
            } catch (RecordStoreException rse) {
            	System.out.println(rse);
                rse.printStackTrace();
            }
        } 
	}

	/**
	 * @return success or not
	 */
	private boolean load() {
		
		RecordStore rs = null;
        RecordEnumeration re = null;
        boolean loaded = true;
        int nextRecordID = 0;
        int numRec = 0;
        
        try {
            rs = RecordStore.openRecordStore(storeName, true);
        } catch (RecordStoreException rse) {
        	System.out.println(rse);
            rse.printStackTrace();
            loaded  = false;
        }
        
        try {
            numRec = rs.getNumRecords();
        } catch (RecordStoreException rse) {
        	System.out.println(rse);
            rse.printStackTrace();
        }
        
        // An empty store counts as not loaded, which makes the constructor write the first record.
        if (numRec > 0) {

            try {
                re = rs.enumerateRecords(null, null, false);
            } catch (RecordStoreException rse) {
            	System.out.println(rse);
                rse.printStackTrace();
                loaded  = false;
            }
            
            try {
                // Each record is read in turn, so the fields and recordId end up holding the last
                // record the enumeration returns.
                while (re.hasNextElement()) {
                	
                    nextRecordID = re.nextRecordId();
                    byte[] raw = rs.getRecord(nextRecordID);

                    ByteArrayInputStream bais = new ByteArrayInputStream(raw);
                    DataInputStream inputData = new DataInputStream(bais);

                    try{
                        recordId           = nextRecordID;
                		activated 		   = inputData.readByte();
                		serialNumber 	   = inputData.readInt();
                		payCode 	       = inputData.readInt();
                		activationCode     = inputData.readUTF();
                    } catch (EOFException ioe) {
                    	System.out.println(ioe);
                    	ioe.printStackTrace();
                        loaded = false;
                    } 
                }
            } catch (RecordStoreException rse) {
            	System.out.println(rse);
                rse.printStackTrace();
                loaded  = false;
            } catch (IOException e) {
            	System.out.println(e);
                e.printStackTrace();
                loaded  = false;
            }
            
        } else {
        	loaded = false;
        }
        
        // The store is closed even after a failed read, and a failed close also reports failure.
        try {
            rs.closeRecordStore();
        } catch (RecordStoreException rse) {
        	System.out.println(rse);
            rse.printStackTrace();
            loaded = false;
        }

    	return (loaded);
	}

	/**
	 * Save settings in RMS record store.
	 */
	public final void save() {
		
		// Targets the record remembered by the constructor. setRecord replaces that record rather
		// than adding a new one.
		int nextRecordID = recordId;
    	RecordStore rs = null;
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	DataOutputStream inputData = new DataOutputStream(baos);
    	
        try {
            rs = RecordStore.openRecordStore(storeName, true);
        } catch (RecordStoreException rse) {
        	System.out.println(rse);
            rse.printStackTrace();
        }
        
        try {
            
    		// Set on every save, including the one in initialize that only stores a newly assigned
    		// serial number.
    		activated = 1;
    		inputData.writeByte(activated);
			inputData.writeInt(serialNumber);
			inputData.writeInt(payCode);
			inputData.writeUTF(activationCode);
			inputData.flush();
        } catch (IOException e) {
        	System.out.println(e);
            e.printStackTrace();
        }
        
        // get the byte array of the ByteArrayOutputStream 
        byte[] data = baos.toByteArray();

        try {
            rs.setRecord(nextRecordID, data, 0, data.length);
            baos.reset(); // reset the ByteArrayOutputStream
        } catch (RecordStoreException rse) {
        	System.out.println(rse);
            rse.printStackTrace();
        }
        
        try {
            rs.closeRecordStore();
        } catch (RecordStoreException rse) {
        	System.out.println(rse);
            rse.printStackTrace();
        }
        
	}
		
}
