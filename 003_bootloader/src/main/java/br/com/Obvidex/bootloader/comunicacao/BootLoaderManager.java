/*
 * Prepares a firmware file for block-by-block sending. Static checks look at the file's first four
 * bytes, its size, and version and device fields at fixed byte offsets. An instance is used in
 * order: open, then read, which loads the whole file and adds up its checksum, then setBlockSize,
 * then nextBlock until it returns null, and finally close. setFirmwareType picks the request and
 * send opcode pair that matches the kind of firmware.
 */
package br.com.Obvidex.bootloader.comunicacao;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;

public class BootLoaderManager {

    public static final int FIRMWARE_APPLICATION = 0;
    public static final int FIRMWARE_BOOT = 1;
    public static final int FIRMWARE_APP_DEVICE = 2;
    public static final int FIRMWARE_BOOT_DEVICE = 3;

    private FileInputStream stream;
    private File file;
    /**
     * Starts at -1 so that the first nextBlock call reports block 0.
     */
    private int blockIndex = -1;
    /**
     * The offset in buffer where the next block starts.
     */
    private int pointer = 0;
    private int blockSize = 0;
    private byte[] buffer;
    private int pages;
    private long checksum = 0;
    private long firmwareVersion = 0;
    private byte deviceType = 0;
    private int firmwareType = 0;
    private byte adressPeripherals;
    private byte typePeripherals;

    /**
     * These defaults match the pair chosen for FIRMWARE_APPLICATION.
     */
    private long opcodeRequest = 1000;
    private long opcodeSend = 1001;

    private long timeWaitSendNextPacket = 0;

    public BootLoaderManager(File file) {
        this.file = file;
    }

    /**
     * The first four bytes, as a hex string, must equal "2000FFFC". If the file can't be opened or
     * read, the stack trace is printed and the comparison runs on the unread array.
     */
    public static boolean fileIsValid(File file) {
        byte[] fileSignature = new byte[4];
        try (FileInputStream fis = new FileInputStream(file)) {
            fis.read(fileSignature, 0, fileSignature.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String type = "2000FFFC";
        if (OpcodeUtility.byteArrayToHexString(fileSignature).equals(type)) {
            return true;
        }
        return false;
    }
    
     public static boolean fileFirmwarePeripheralsIsValid(File file) {
        byte[] fileSignature = new byte[4];
        try (FileInputStream fis = new FileInputStream(file)) {
            fis.read(fileSignature, 0, fileSignature.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    
    public static boolean bootIsValid(File file) {
        // Both size checks are strict, so a file of exactly 16384 bytes counts as neither boot nor
        // application.
        return file.length() < 16384;
    }

    public static boolean applicationIsValid(File file) {
        return file.length() > 16384;
    }

    /**
     * The byte count is divided by 1024 with integer division before the strict comparison. For
     * example, 2047 bytes against 2 gives 1 < 2, which is valid, but 2048 bytes gives 2, which is
     * not.
     */
    public static boolean fileLenghtInKbIsValid(File file, int lenght) {
        return (file.length() /1024) < lenght ;
    }

    /**
     * *
     * Lê a versão do firmware na posição 18944 do arquivo.
     *
     * @param file
     * @return
     */
    public static long getFirmwareVersion(File file) {
        long firmwareVersion = 0;
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            f.getChannel().position(18944);
            // readInt reads four bytes big-endian. If the file is too short or can't be read, the
            // method returns 0.
            firmwareVersion = f.readInt();
            System.out.println("firmwareVersion: " + firmwareVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firmwareVersion;
    }
    
    public static String getFirmwarePeripheralVersion(File file) {
        String firmwareVersion = null;
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            f.getChannel().position(1282);
            // Reads one signed byte, so 0xFF comes back as "-1". On failure the result stays null.
            firmwareVersion = String.valueOf(f.readByte());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firmwareVersion;
    }

    public static int getDeviceType(File file) {
        int deviceType = 0;
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            // The device type is the four bytes right after the firmware version at 18944. Any
            // error gives 0.
            f.getChannel().position(18948);
            deviceType = f.readInt();
        } catch (Exception e) {
            deviceType = 0;
        }
        return deviceType;
    }
    
    public static String getDevicefirmwarePeriperal(File file) {
        String deviceType = "";
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            f.getChannel().position(1281);
            // The byte just before the peripheral version at 1282. On failure the result is "".
            deviceType = String.valueOf(f.readByte());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceType;
    }

    public void open() {
        try {
            stream = new FileInputStream(file);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The error is wrapped so callers get an unchecked IllegalStateException.
            throw new IllegalStateException(ex);
        }
    }

    public void read() {
        try {
            // A failed read is thrown on to the caller. The checksum is added to and never
            // reset, so reading twice counts the file twice.
            buffer = new byte[(int) stream.getChannel().size()];
            stream.read(buffer);
            calculateChecksum();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * A failure while closing, including a null stream, is caught and ignored.
     */
    public void close() {
        try {
            stream.close();
        } catch (Exception ex) {
        }
    }

    /**
     * setBlockSize must be called first. When fewer than blockSize bytes remain, blockSize itself
     * is cut to the remainder and stays that way. For example, 1000 bytes in blocks of 256 gives
     * 256, 256, 256, then 232. After that, pointer equals the buffer length, b stays null and null
     * is returned to signal the end.
     */
    public byte[] nextBlock() {

        blockIndex++;
        byte[] b = null;

        if (pointer < buffer.length) {
            int quebraFinal = buffer.length - pointer;

            if (quebraFinal < blockSize) {
                blockSize = quebraFinal;
                b = new byte[quebraFinal];
            } else {
                b = new byte[blockSize];
            }

        }
        int j = 0;
        // The limit is clamped so the copy never reads past the end of buffer.
        int limit = pointer + blockSize;

        if (limit > buffer.length) {
            limit = buffer.length;
        }

        for (int i = pointer; i < limit; i++) {
            b[j++] = buffer[i];
        }

        pointer += blockSize;
        return b;

    }

    public void print(byte[] b) {
        String r = "";
        for (int i = 0; i < b.length; i++) {
            r += (char) b[i];
        }

        System.out.println(r);
    }

    //<editor-fold defaultstate="collapsed" desc="getters e setters">
    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * A rounded-up count of blocks: any remainder adds one page. For example, 1000 bytes with
     * blockSize 256 gives remainder 232, so 999 / 256 = 3, plus 1, is 4. It uses the current
     * blockSize, which nextBlock may have cut down, and a blockSize of 0 throws
     * ArithmeticException.
     */
    public int getPages() {
        pages = buffer.length % blockSize;
        pages = (pages > 0) ? 1 : 0;
        pages = ((buffer.length - pages) / blockSize) + pages;
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    public FileInputStream getStream() {
        return stream;
    }

    public void setStream(FileInputStream stream) {
        this.stream = stream;
    }

    /**
     * Adds each byte as an unsigned value from 0 to 255. For example, 0xFF and 0x01 add 256.
     */
    public void calculateChecksum() {

        if (buffer != null) {
            for (int i = 0; i < buffer.length; i++) {
                checksum += ((int) buffer[i] & 0xff);
            }
        }
    }

    public long getChecksum() {
        return checksum;
    }

    /**
     * *
     * @return the firmwareVersion
     */
    public long getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * *
     * @param firmwareVersion the firmwareVersion to set
     */
    public void setFirmwareVersion(long firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * *
     * @return the blockIndex
     */
    public int getBlockIndex() {
        return blockIndex;
    }

    /**
     * *
     * @param blockIndex the blockIndex to set
     */
    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    /**
     * *
     * @return the firmwareType
     */
    public int getFirmwareType() {
        return firmwareType;
    }

    /**
     * *
     * @param firmwareType the firmwareType to set
     */
    public void setFirmwareType(int firmwareType) {
        // FIRMWARE_BOOT and any value not listed fall through to the last branch, which uses 1002
        // and 1003.
        this.firmwareType = firmwareType;

        if (firmwareType == BootLoaderManager.FIRMWARE_APPLICATION) {
            opcodeRequest = 1000;
            opcodeSend = 1001;
        } else if (firmwareType == BootLoaderManager.FIRMWARE_BOOT_DEVICE) {
            opcodeRequest = DefineOpcodes32bits.GET_SIZE_BLOCK_BOOT_PERIPHERALS;
            opcodeSend = DefineOpcodes32bits.SEND_BLOCKS_BOOT_PERIPHERALS;
        } else if (firmwareType == BootLoaderManager.FIRMWARE_APP_DEVICE) {
            opcodeRequest = DefineOpcodes32bits.GET_SIZE_BLOCK_APP_PERIPHERALS;
            opcodeSend = DefineOpcodes32bits.SEND_BLOCKS_APP_PERIPHERALS;
        } else {
            opcodeRequest = 1002;
            opcodeSend = 1003;
        }

    }

    /**
     * *
     * @return the opcodeRequest
     */
    public long getOpcodeRequest() {
        return opcodeRequest;
    }

    /**
     * *
     * @return the opcodeSend
     */
    public long getOpcodeSend() {
        return opcodeSend;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }
    
    public byte getAdressPeripherals() {
        return adressPeripherals;
    }

    public void setAdressPeripherals(byte adressPeripherals) {
    
        this.adressPeripherals = adressPeripherals;
    }
    
     public byte getTypePeripherals() {
        return typePeripherals;
    }
      
    public void setTypePeripherals(byte typePeripherals) {
        this.typePeripherals = typePeripherals;
    }
    
    public long getTimeWaitSendNextPacket() {
        return timeWaitSendNextPacket;
    }

    /**
     * The value is only stored here. Callers read it back through getTimeWaitSendNextPacket.
     */
    public void setTimeWaitSendNextPacket(long packetOtherTimes) {
        this.timeWaitSendNextPacket = packetOtherTimes;
    }
    
   //</editor-fold>
}
