/*
 * A PDF under a clinical subject, with name, content text, a relative file path, a sort order and
 * the owning subject's id, all filled through setters.
 */
package com.cyrazo.medical.model;

public class ClinicalSubjectPdf {
    private int id;
    private String name;
    private String content;
    /** A path; ClinicalSubjectPdfsActivity prefixes it with its files host. */
    private String file;
    private int order;
    /**
     * The id of the ClinicalSubject this PDF belongs to.
     */
    private int clinicalSubjectId;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getContent() { return content; }
    public String getFile() { return file; }

    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setContent(String content) { this.content = content; }
    public void setFile(String file) { this.file = file; }
    public void setOrder(int order) { this.order = order; }
    public void setClinicalSubjectId(int clinicalSubjectId) { this.clinicalSubjectId = clinicalSubjectId; }
}
