/*
 * Test helper that writes the four-cell fixture workbook in either file format and captures what a
 * block of code prints to System.out.
 */
package bsr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.GregorianCalendar;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Test helper: writes a workbook whose sheet "KPI Template_A" holds 3 Feb 2021 as a date in H1,
 * 1200 in H2, "abc" in H3 and true in H4, and captures what a call prints.
 */
class Workbooks {

    /**
     * On systems whose separator is "/", the backslashes are ordinary characters, so this names a
     * single file in the working directory.
     */
    static final String TEMPLATE = "E:\\livezone\\2. Phat Trien\\Template\\OPE_KPI_Monthly_Plan_yyyymm_rev.xlsx";

    static File write(File file, boolean xlsx) throws Exception {
        Workbook workbook = xlsx ? new XSSFWorkbook() : new HSSFWorkbook();
        Sheet sheet = workbook.createSheet("KPI Template_A");
        CellStyle dateStyle = workbook.createCellStyle();
        // Without a date format on the cell, POI treats the stored serial number as plain numeric
        // and the date branch is never taken.
        dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("m/d/yy"));
        // Column index 7 is H and rows 0 to 3 are sheet rows 1 to 4; GregorianCalendar months are
        // zero-based, so 1 means February.
        sheet.createRow(0).createCell(7).setCellValue(new GregorianCalendar(2021, 1, 3).getTime());
        sheet.getRow(0).getCell(7).setCellStyle(dateStyle);
        sheet.createRow(1).createCell(7).setCellValue(1200);
        sheet.createRow(2).createCell(7).setCellValue("abc");
        sheet.createRow(3).createCell(7).setCellValue(true);
        try (OutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        return file;
    }

    /**
     * System.out is restored in finally even when the call throws, and autoflush makes sure every
     * println reaches the buffer.
     */
    static String printed(Runnable call) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            call.run();
        } finally {
            System.setOut(original);
        }
        return buffer.toString();
    }
}
