package com.oblavel.codebeamer.remoting;

/**
 * ReportType definition 
 */
public final class ReportType {
    /**
     * Excel document
     */
    public static final int EXCEL    = 1;
    
    /**
     * Portable Document Format
     */
    public static final int PDF = 2;
    
    /**
     * Wiki representation
     */
    public static final int WIKI = 3;
    
    /**
     * Comma Separated Values 
     */
    public static final int CSV = 4;
    
    /**
     * Extensible Markup Language
     */
    public static final int XML = 5;    
    
    /**
     * Mind map
     */
    public static final int MINDMAP = 6;
    
    /**
     * Option for exporting comments
     */
    public static final String EXPORT_OPTION_COMMENTS="option_comments";
    
    /**
     * Option for exporting history
     */
    public static final String EXPORT_OPTION_HISTORY="option_history";
    
    /**
     * Option for exporting description
     */
    public static final String EXPORT_OPTION_DESCRIPTIONS="option_descriptions";
    
    /**
     * Option for exporting associations
     */
    public static final String EXPORT_OPTION_ASSOCIATIONS="option_associations";
    
    /**
     * Option for exporting children items
     */
    public static final String EXPORT_OPTION_CHILDREN = "option_children";
    
    /**
     * Option for specifying field separator
     */
    public static final String EXPORT_OPTION_FIELD_SEPARATOR = "field_separator";
    
    /**
     * Option for specifying record separator
     */
    public static final String EXPORT_OPTION_RECORD_SEPARATOR = "record_separator";
    
    /**
     * Holds constants only and cannot be instantiated. Report types run from 1 (EXCEL) to 6
     * (MINDMAP).
     */
    private ReportType() { }
    
    /**
     * @return file extension for specified report type
     */
    public static String getFileExtension(int type) {
        // An unknown type yields an empty string, never null.
        String ext = "";
        switch (type) {
            case EXCEL:     ext = "xls"; break;
            case PDF:       ext = "pdf"; break;
            // Wiki reports use "wki" and mind maps use "mm", not the type names.
            case WIKI:      ext = "wki"; break;
            case CSV:       ext = "csv"; break;
            case XML:       ext = "xml"; break;
            case MINDMAP:   ext = "mm"; break;
        }
        return ext;
    }
}
