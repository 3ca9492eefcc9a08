/*
 * JUnit tests for ExcelUtils that build real .xlsx and .xls workbooks through Workbooks and check
 * getValidDateOfMonth, main and getListAccount. getValidDateOfMonth answers with the first named
 * cell: a date as MM/dd/yyyy, a number as its double text, a string as itself, a boolean as null,
 * and "error" for a missing file or sheet. Tests that change the default locale or write the fixed
 * template path rely on the @After method to undo this.
 */
package bsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ExcelUtils excelUtils = new ExcelUtils();

    /**
     * Captured per test instance, before any test changes it, so removeTemplate can put it back.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void removeTemplate() {
        // Only mainReadsH1OfTemplate writes this file; delete simply returns false when it is
        // absent.
        new File(Workbooks.TEMPLATE).delete();
        Locale.setDefault(locale);
    }

    @Test
    public void readsEachCellTypeFromXlsxAndXls() throws Exception {
        for (String name : new String[] {"book.xlsx", "book.xls"}) {
            // The second argument picks the format: true gives XSSF (.xlsx) and false gives HSSF
            // (.xls).
            String path = Workbooks.write(folder.newFile(name), name.endsWith(".xlsx")).getPath();
            // H1 holds 3 Feb 2021, so month 02 then day 03 gives "02/03/2021".
            assertEquals(name, "02/03/2021", excelUtils.getValidDateOfMonth(path, "KPI Template_A", "H1", "H2"));
            assertEquals(name, "1200.0", excelUtils.getValidDateOfMonth(path, "KPI Template_A", "H2", "H3"));
            assertEquals(name, "abc", excelUtils.getValidDateOfMonth(path, "KPI Template_A", "H3", "H4"));
            // H4 holds true, and a boolean cell yields null rather than text.
            assertNull(name, excelUtils.getValidDateOfMonth(path, "KPI Template_A", "H4", "H5"));
        }
    }

    @Test
    public void readsDateUnderNonEnglishLocale() throws Exception {
        // Under this locale the expected text stays "02/03/2021", so the date format must not
        // follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        for (String name : new String[] {"book.xlsx", "book.xls"}) {
            String path = Workbooks.write(folder.newFile(name), name.endsWith(".xlsx")).getPath();
            assertEquals(name, "02/03/2021", excelUtils.getValidDateOfMonth(path, "KPI Template_A", "H1", "H2"));
        }
    }

    @Test
    public void missingFileOrSheetGivesError() throws Exception {
        String path = Workbooks.write(folder.newFile("book.xlsx"), true).getPath();
        assertEquals("error", excelUtils.getValidDateOfMonth(path, "No such sheet", "H1", "H2"));
        // A file that does not exist gives the same "error" string as a missing sheet, not an
        // exception.
        assertEquals("error", excelUtils.getValidDateOfMonth(folder.getRoot() + "/missing.xls", "KPI Template_A", "H1", "H2"));
    }

    @Test
    public void mainReadsH1OfTemplate() throws Exception {
        Workbooks.write(new File(Workbooks.TEMPLATE), true);
        // main takes no arguments and reads H1 of Workbooks.TEMPLATE, so the template must be
        // written first.
        String out = Workbooks.printed(() -> ExcelUtils.main(new String[0]));
        assertTrue(out, out.contains("result >>>>>>  02/03/2021"));
    }

    @Test
    public void listAccountGivesTwoDistinctAccounts() {
        List<Account> accounts = excelUtils.getListAccount();
        assertEquals(2, accounts.size());
        // The two accounts must be separate objects even though all their fields are equal.
        assertNotSame(accounts.get(0), accounts.get(1));
        for (Account account : accounts) {
            assertEquals("Lan", account.getCustomerFirstName());
            assertEquals("Pham Thi", account.getCustomerLastName());
            assertEquals("0900000000", account.getCustomerTelephone());
        }
    }
}
