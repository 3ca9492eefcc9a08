/*
 * JUnit tests for ReadExcel, which prints cell values rather than returning them. Each test
 * captures System.out with Workbooks.printed and looks for labelled lines: "Value 1-1" for a date,
 * "Value 1-2" for a number and "Value 2" for a string. main and readExcel take no path and read H1
 * of Workbooks.TEMPLATE, so those tests write that file first, and the @After method deletes it
 * and restores the default locale.
 */
package bsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadExcelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ReadExcel readExcel = new ReadExcel();

    private final Locale locale = Locale.getDefault();

    @After
    public void removeTemplate() {
        new File(Workbooks.TEMPLATE).delete();
        Locale.setDefault(locale);
    }

    @Test
    public void processExcelFilePrintsEachCellTypeFromXlsxAndXls() throws Exception {
        for (String name : new String[] {"book.xlsx", "book.xls"}) {
            String path = Workbooks.write(folder.newFile(name), name.endsWith(".xlsx")).getPath();
            String out = Workbooks.printed(() -> {
                // The fourth argument is passed but only the first cell shows up in the expected
                // output.
                readExcel.processExcelFile(path, "KPI Template_A", "H1", "H2");
                readExcel.processExcelFile(path, "KPI Template_A", "H2", "H3");
                readExcel.processExcelFile(path, "KPI Template_A", "H3", "H4");
            });
            assertTrue(out, out.contains("Value 1-1 02/03/2021"));
            assertTrue(out, out.contains("Value 1-2 1200.0"));
            assertTrue(out, out.contains("Value 2 abc"));
        }
    }

    @Test
    public void mainReadsH1OfTemplate() throws Exception {
        Workbooks.write(new File(Workbooks.TEMPLATE), true);
        String out = Workbooks.printed(() -> ReadExcel.main(new String[0]));
        assertTrue(out, out.contains("Value 1-1 02/03/2021"));
    }

    @Test
    public void readExcelReadsH1OfTemplate() throws Exception {
        Workbooks.write(new File(Workbooks.TEMPLATE), true);
        String out = Workbooks.printed(readExcel::readExcel);
        assertTrue(out, out.contains("Value 1-1 02/03/2021"));
    }

    @Test
    public void printsDateUnderNonEnglishLocale() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        Workbooks.write(new File(Workbooks.TEMPLATE), true);
        String xls = Workbooks.write(folder.newFile("book.xls"), false).getPath();
        String out = Workbooks.printed(() -> {
            readExcel.readExcel();
            // The same template is read twice, once through readExcel and once through an explicit
            // processExcelFile call.
            readExcel.processExcelFile(Workbooks.TEMPLATE, "KPI Template_A", "H1", "H2");
            readExcel.processExcelFile(xls, "KPI Template_A", "H1", "H2");
        });
        // With limit -1 split keeps trailing empty strings, so pieces minus one counts every
        // match; three matches mean the two template reads and the .xls read all printed the date.
        assertEquals(out, 3, out.split("Value 1-1 02/03/2021", -1).length - 1);
    }
}
