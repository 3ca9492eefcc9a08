/*
 * Reads one cell from a named sheet of a spreadsheet workbook and returns its value as text, and
 * also builds a fixed list of two Account objects. getValidDateOfMonth picks the POI workbook
 * class from the file name and resolves an A1-style reference to a row and column. It then
 * converts the cell by type: date-formatted numbers become MM/dd/yyyy, other numbers become their
 * double text, and strings are returned as they are. main runs that read once against a fixed
 * workbook and sheet.
 */
package bsr;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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

public class ExcelUtils implements Serializable {

    /**
     * These tags are compared with equals to choose between the XSSF reader and the HSSF reader;
     * the file name is tested for ".xlsx" directly, not against these values.
     */
    private static final String XLS_FILE = "xls";
    private static final String XLSX_FILE = "xlsx";


    /**
     * Check valid of month data
     *
     * @param sheetName   - "KPI Template_A"
     */
    public String getValidDateOfMonth(String fileName, String sheetName, String locationStart, String locationEnd) {
        // Every failure inside this block ends in the outer catch, which returns "error". This
        // covers a missing file, an absent sheet, row or cell (getSheet, getRow and getCell return
        // null, so the next call throws). A null return means the cell was boolean, of another
        // type, or a date that failed to reparse.
        try {
            String result = null;
            String fileType = null;
            // The test is a substring match anywhere in the name, so "plan.xlsx" selects XSSF,
            // while "plan.xls" or a name with no extension falls through to HSSF.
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
                // CellReference turns A1-style text into zero-based indexes, so "H1" gives row 0
                // and column 7.
                CellReference cellReference = new CellReference(locationStart);
                XSSFRow row = sheet.getRow(cellReference.getRow());
                Cell cell = row.getCell(cellReference.getCol());
                // The switch keys on the stored cell type. Boolean cells are only printed and
                // leave result null; blank, formula and error cells match no case, so result stays
                // null for them too.
                switch (cell.getCellType()) {
                    case Cell.CELL_TYPE_BOOLEAN:
                        System.out.print("Value 0 " + cell.getBooleanCellValue() + "\t\t");
                        break;
                    case Cell.CELL_TYPE_NUMERIC:
                        if (DateUtil.isCellDateFormatted(cell)) {
                            // The Date is rendered with Date.toString and parsed back with an
                            // English pattern of the same layout, so it can be reformatted as
                            // month/day/year. If parsing fails, the exception is printed and
                            // result stays null.
                            String dateCellVale = "" + cell.getDateCellValue();
                            DateFormat df = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
                            DateFormat newdf = new SimpleDateFormat("MM/dd/yyyy");
                            try {
                                Date cellDate = df.parse(dateCellVale);
                                result = newdf.format(cellDate);
                            } catch (ParseException e) {
                                System.out.println("Error>>>>>>>>>> " + e.toString());
                            }
                            System.out.println("result >>>>>>  " + result);
                        } else {
                            // Concatenating a double gives Java's double text, so a stored 3
                            // becomes "3.0" and 10000000 becomes "1.0E7".
                            result = cell.getNumericCellValue() + "";
                        }
                        break;
                    case Cell.CELL_TYPE_STRING:
                        result = cell.getStringCellValue();
                        break;
                }
            } else {
                // These are the same steps as the XSSF branch, using HSSF classes for the binary
                // workbook format; unlike that branch, this one prints nothing after converting a
                // date.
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
                            String dateCellVale = "" + cell.getDateCellValue();

                            DateFormat df = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
                            DateFormat newdf = new SimpleDateFormat("MM/dd/yyyy");

                            try {
                                Date cellDate = df.parse(dateCellVale);
                                result = newdf.format(cellDate);
                            } catch (ParseException e) {
                                System.out.println("Error>>>>>>>>>> " + e.toString());
                            }
                        } else {
                            result = cell.getNumericCellValue() + "";
                        }
                        break;
                    case Cell.CELL_TYPE_STRING:
                        result = cell.getStringCellValue();
                        break;
                }
            }
            // This is null when no case above assigned a value.
            return result;
        } catch (Exception ex) {
            // Any exception from opening, parsing or navigating the workbook is printed and
            // reported as the literal "error", the same value a string cell holding that text
            // would return.
            System.out.println("Error>>>>>>>>>> " + ex.toString());
            return "error";
        }

    }


    /**
     * Reads cell H1 of a fixed workbook and sheet and discards the returned text, so only the
     * method's own printing shows any output.
     */
    public static void main(String[] args) {
        ExcelUtils excelUtils = new ExcelUtils();
        excelUtils.getValidDateOfMonth("E:\\livezone\\2. Phat Trien\\Template\\OPE_KPI_Monthly_Plan_yyyymm_rev.xlsx", "KPI Template_A", "H1", "H2");
    }


    /**
     * Builds a new list on each call holding two separately created Account objects with identical
     * name and telephone values, in insertion order; nothing is read from a workbook.
     */
    public List<Account> getListAccount () {
        List<Account>  lstAccount = new ArrayList<>();

        Account account = new Account();
        account.setCustomerFirstName("Lan");
        account.setCustomerLastName("Pham Thi");
        account.setCustomerTelephone("0900000000");
        lstAccount.add(account);

        Account account1 = new Account();
        account1.setCustomerFirstName("Lan");
        account1.setCustomerLastName("Pham Thi");
        account1.setCustomerTelephone("0900000000");
        lstAccount.add(account1);


        return  lstAccount;

    }


}
