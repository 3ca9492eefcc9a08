/*
 * Reads one cell from a named sheet of an Excel workbook and prints its value to standard output
 * rather than returning it. readExcel does this for a fixed workbook, sheet and cell H1 using only
 * the XSSF reader. processExcelFile takes the file, sheet and cell as arguments and picks XSSF or
 * HSSF from the file name. Both convert by cell type the same way: booleans and strings print with
 * a label, date-formatted numbers are reformatted to MM/dd/yyyy, and plain numbers print as
 * doubles.
 */
package bsr;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Holds no instance state; the two constants only select the workbook reader in processExcelFile.
 */
public class ReadExcel implements Serializable {

    private static final String XLS_FILE = "xls";
    private static final String XLSX_FILE = "xlsx";


    /**
     * Prints the value of cell H1 from a fixed workbook and sheet; nothing is returned.
     */
    public static void main(String[] args) {
        ReadExcel readExcel = new ReadExcel();
        readExcel.processExcelFile("E:\\livezone\\2. Phat Trien\\Template\\OPE_KPI_Monthly_Plan_yyyymm_rev.xlsx", "KPI Template_A", "H1", "H2");

    }


    /**
     * Prints one cell's value. Any Exception, such as a missing file, sheet or row, is caught
     * below and printed, so none escapes to the caller.
     */
    public void readExcel() {
        // try-with-resources closes the input stream when the block ends, including when an
        // exception is thrown; the workbook is read from the stream in its constructor.
        try (FileInputStream file = new FileInputStream(new File("E:\\livezone\\2. Phat Trien\\Template\\OPE_KPI_Monthly_Plan_yyyymm_rev.xlsx"))) {
            XSSFWorkbook workbook = new XSSFWorkbook(file);

            XSSFSheet sheet = workbook.getSheet("KPI Template_A");

            // "H1" resolves to zero-based row 0 and column 7.
            CellReference cellReference = new CellReference("H1");
            XSSFRow row = sheet.getRow(cellReference.getRow());
            Cell cell = row.getCell(cellReference.getCol());

            // Only boolean, numeric and string cells print anything; blank, formula and error
            // cells match no case and produce no output.
            switch (cell.getCellType()) {
                case Cell.CELL_TYPE_BOOLEAN:
                    System.out.print("Value 0 " + cell.getBooleanCellValue() + "\t\t");
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    if (DateUtil.isCellDateFormatted(cell)) {
                        // The Date is rendered with Date.toString and parsed back with an English
                        // pattern of the same layout, so the MM/dd/yyyy text comes from the parsed
                        // Date. A failed parse prints the error and leaves newDateString empty, so
                        // the label prints with nothing after it.
                        String dateCellVale = "" + cell.getDateCellValue();
                        String newDateString = "";
                        DateFormat df = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
                        DateFormat newdf = new SimpleDateFormat("MM/dd/yyyy");

                        try {
                            Date cellDate = df.parse(dateCellVale);

                            newDateString = newdf.format(cellDate); // "10/10/1976"
                        } catch (ParseException e) {
                            System.out.println("Error>>>>>>>>>> " + e.toString());
                        }

                        // Date and plain-number results end with a line break, but the boolean and
                        // string cases use print with two tabs, so later output continues on the
                        // same line.
                        System.out.println("Value 1-1 " + newDateString);
                    } else {
                        // Plain numbers print as Java's double text, so a stored 42 shows as 42.0.
                        System.out.println("Value 1-2 " + cell.getNumericCellValue());
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    System.out.print("Value 2 " + cell.getStringCellValue() + "\t\t");
                    break;
            }
        } catch (Exception ex) {
            System.out.println("Error>>>>>>>>>> " + ex.toString());
        }
    }

    /**
     * Performs the same reading as readExcel, but with a caller-supplied file, sheet and A1
     * reference. Errors are caught and printed rather than thrown, and nothing is returned.
     */
    public void processExcelFile(String fileName, String sheetName, String locationStart, String locationEnd) {
        try {


            String fileType = null;
            // Any name containing ".xlsx" uses the XSSF reader. Every other name is opened with
            // HSSF, and a file not in that binary format makes the constructor throw into the
            // outer catch.
            if (fileName.contains(".xlsx")) {
                // .xlsx
                fileType = XLSX_FILE;

            } else {
                // .xls
                fileType = XLS_FILE;

            }
            if (fileType.equals(XLSX_FILE)) {
                FileInputStream file = new FileInputStream(new File(fileName));
                XSSFWorkbook workbook = new XSSFWorkbook(file);

                XSSFSheet sheet = workbook.getSheet(sheetName);

                // getRow and getCell return null for rows or cells that were never written, so a
                // reference to an empty area throws a NullPointerException that ends in the outer
                // catch.
                CellReference cellReference = new CellReference(locationStart);
                XSSFRow row = sheet.getRow(cellReference.getRow());
                Cell cell = row.getCell(cellReference.getCol());

                // Output labels tell the branches apart: Value 0 for booleans, Value 1-1 for
                // dates, Value 1-2 for other numbers and Value 2 for strings.
                switch (cell.getCellType()) {
                    case Cell.CELL_TYPE_BOOLEAN:
                        System.out.print("Value 0 " + cell.getBooleanCellValue() + "\t\t");
                        break;
                    case Cell.CELL_TYPE_NUMERIC:
                        if (DateUtil.isCellDateFormatted(cell)) {
                            // The cell's Date goes through Date.toString and back through the
                            // English-locale parser before newdf reformats it with the default
                            // locale.
                            String dateCellVale = "" + cell.getDateCellValue();
                            String newDateString = "";
                            DateFormat df = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
                            DateFormat newdf = new SimpleDateFormat("MM/dd/yyyy");

                            try {
                                Date cellDate = df.parse(dateCellVale);

                                newDateString = newdf.format(cellDate); // "10/10/1976"
                            } catch (ParseException e) {
                                System.out.println("Error>>>>>>>>>> " + e.toString());
                            }

                            System.out.println("Value 1-1 " + newDateString);
                        } else {
                            System.out.println("Value 1-2 " + cell.getNumericCellValue());
                        }
                        break;
                    case Cell.CELL_TYPE_STRING:
                        System.out.print("Value 2 " + cell.getStringCellValue() + "\t\t");
                        break;

                }
            } else {


                // This binary .xls path mirrors the XSSF branch step for step with HSSF types, and
                // prints the same labels for the same cell types.
                FileInputStream file = new FileInputStream(new File(fileName));
                HSSFWorkbook workbook = new HSSFWorkbook(file);

                HSSFSheet sheet = workbook.getSheet(sheetName);

                CellReference cellReference = new CellReference(locationStart);
                HSSFRow row = sheet.getRow(cellReference.getRow());
                Cell cell = row.getCell(cellReference.getCol());

                switch (cell.getCellType()) {
                    case Cell.CELL_TYPE_BOOLEAN:
                        System.out.print("Value 0 " + cell.getBooleanCellValue() + "\t\t");
                        break;
                    case Cell.CELL_TYPE_NUMERIC:
                        if (DateUtil.isCellDateFormatted(cell)) {
                            // As in the XSSF branch, df fixes English so that the day and month
                            // names written by Date.toString can be parsed.
                            String dateCellVale = "" + cell.getDateCellValue();
                            String newDateString = "";
                            DateFormat df = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
                            DateFormat newdf = new SimpleDateFormat("MM/dd/yyyy");

                            try {
                                Date cellDate = df.parse(dateCellVale);

                                newDateString = newdf.format(cellDate); // "10/10/1976"
                            } catch (ParseException e) {
                                System.out.println("Error>>>>>>>>>> " + e.toString());
                            }

                            // When the parse failed, this prints the label followed by an empty
                            // string.
                            System.out.println("Value 1-1 " + newDateString);
                        } else {
                            System.out.println("Value 1-2 " + cell.getNumericCellValue());
                        }
                        break;
                    case Cell.CELL_TYPE_STRING:
                        System.out.print("Value 2 " + cell.getStringCellValue() + "\t\t");
                        break;

                }
            }
        } catch (Exception ex) {
            // Catches every Exception from either branch, prints it and returns normally, so the
            // printed text is the caller's only sign of failure.
            System.out.println("Error>>>>>>>>>> " + ex.toString());
        }
    }
}
