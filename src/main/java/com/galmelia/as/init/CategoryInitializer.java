/*
 * Reads the categories CSV resource line by line and builds a three-level tree of natures,
 * categories and sub-categories, persisting each new entity in the session given at construction.
 * Column 0 may carry a part-type heading, and columns 1–2, 3–4 and 5–6 carry French/English name
 * pairs for each level. A level left blank on a row reuses the entity remembered from an earlier
 * row, so the resulting tree depends on the row order of the file. Every entity gets its own
 * Access owned by the manager id.
 */
package com.galmelia.as.init;

import com.galmelia.core.tools.ParserTools;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.language.Language;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;

import org.hibernate.Session;

/**
 * This class allows to add natures, categories and sub categories in database.
 *
 */
public class CategoryInitializer extends DefaultInitializer {

    private final String resourceName = "/init/categories.csv";

    /**
     * These hold the last entity created at each level, so a row with blank columns for a level
     * attaches its children to that earlier parent; they stay null until the first row that fills
     * that level.
     */
    private PartType currentType;
    private Nature currentNature;
    private Category currentCategory;
    private SubCategory currentSubCategory;

    public CategoryInitializer(Session session, Long idFacomManager) {
        super(session, idFacomManager);
    }

    @Override
    public void start() throws Exception {
        ParserTools.ParseListener listener = new ParserTools.ParseListener() {

            @Override
            public String parseLine(String lineToParse) {
                String[] values = ParserTools.getInstance().csvToString(lineToParse);
                // Rows that split into nothing are skipped; parseLine returns null for every row.
                if (values != null && values.length > 0) {
                    parse(values);
                }
                return null;
            }
        };
        ParserTools.getInstance().parseResource(resourceName, listener);
    }

    /**
     * Column 0 chooses the part type after double quotes are removed, matched ignoring case
     * against five fixed headings. A null or blank value keeps the current type, and any other
     * text is logged at config level and drops the whole row. For example, a row starting with
     * "DEPENSES" sets EXPENDITURE and then goes on to its name columns.
     */
    private void parse(String[] values) {
        String designation = values[0];
        if (designation != null) {
            designation = designation.replaceAll("\"", "");
            if (designation.equalsIgnoreCase("REVENUS")) {
                currentType = PartType.INCOME;
            } else if (designation.equalsIgnoreCase("DEPENSES")) {
                currentType = PartType.EXPENDITURE;
            } else if (designation.equalsIgnoreCase("IMPOTS")) {
                currentType = PartType.TAXE;
            } else if (designation.equalsIgnoreCase("CREDITS")) {
                currentType = PartType.CREDIT;
            } else if (designation.equalsIgnoreCase("BANQUE")) {
                currentType = PartType.BANK;
            } else {
                if (!designation.trim().isEmpty()) {
                    LOG.config("Parsing unknown designation : " + designation);
                    return;
                }

            }
        }

        // Short rows stop after the last complete pair: fewer than 3 columns create nothing, fewer
        // than 5 at most a nature, and fewer than 7 at most a nature and a category.
        if (values.length < 3) {
            return;
        }

        String natureNameFr = values[1];
        String natureNameEn = values[2];
        // Both names must be non-blank once quotes are removed, or the previous nature stays
        // current. The stored names are unquoted but not trimmed.
        if (natureNameFr != null && !natureNameFr.replaceAll("\"", "").trim().isEmpty()
                && natureNameEn != null && !natureNameEn.replaceAll("\"", "").trim().isEmpty()) {
            currentNature = createNature(currentType, natureNameFr.replaceAll("\"", ""), natureNameEn.replaceAll("\"", ""));
            session.persist(currentNature);
        }

        if (values.length < 5) {
            return;
        }

        String categoryNameFr = values[3];
        String categoryNameEn = values[4];
        if (categoryNameFr != null && !categoryNameFr.replaceAll("\"", "").trim().isEmpty()
                && categoryNameEn != null && !categoryNameEn.replaceAll("\"", "").trim().isEmpty()) {
            // The category is attached to currentNature, which may come from an earlier row or
            // still be null if no nature row has come yet.
            currentCategory = createCategory(currentNature, categoryNameFr.replaceAll("\"", ""), categoryNameEn.replaceAll("\"", ""));
            session.persist(currentCategory);
        }

        if (values.length < 7) {
            return;
        }

        String subCategoryNameFr = values[5];
        String subCategoryNameEn = values[6];
        if (subCategoryNameFr != null && !subCategoryNameFr.replaceAll("\"", "").trim().isEmpty()
                && subCategoryNameEn != null && !subCategoryNameEn.replaceAll("\"", "").trim().isEmpty()) {
            currentSubCategory = createSubCategory(currentCategory, subCategoryNameFr.replaceAll("\"", ""), subCategoryNameEn.replaceAll("\"", ""));
            session.persist(currentSubCategory);
        }

        if (values.length < 5) {
            return;
        }
    }

    /**
     * Each builder fills a fresh Language with both names and a new Access from createAccess, so
     * no two entities share an owner record.
     */
    private Nature createNature(PartType partType, String natureNameFr, String natureNameEn) {
        Nature nature = new Nature();
        nature.setPartType(partType);
        nature.setAccess(createAccess());

        nature.setLocale(new Language());
        nature.getLocale().setEntitledFr(natureNameFr);
        nature.getLocale().setEntitledEn(natureNameEn);

        return nature;
    }

    private Category createCategory(Nature nature, String categoryNameFr, String categoryNameEn) {
        Category category = new Category();
        category.setNature(nature);
        category.setLocale(new Language());
        category.getLocale().setEntitledFr(categoryNameFr);
        category.getLocale().setEntitledEn(categoryNameEn);
        category.setAccess(createAccess());
        return category;
    }

    private SubCategory createSubCategory(Category category, String subCategoryNameFr, String subCategoryNameEn) {
        SubCategory subCategory = new SubCategory();
        subCategory.setCategory(category);
        subCategory.setLocale(new Language());
        subCategory.getLocale().setEntitledFr(subCategoryNameFr);
        subCategory.getLocale().setEntitledEn(subCategoryNameEn);
        subCategory.setAccess(createAccess());
        return subCategory;
    }
}
