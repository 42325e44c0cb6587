/*
 * Static slots for a shared KundaliPdfService and KundaliPdfRepository. Each getter returns null
 * until its setter runs, and a later setter call replaces the stored object for every caller.
 */
package com.bravalia.qualetec.kundali_pdf_download.repository;

public final class PdfServiceHolder {
    private static KundaliPdfService service;
    private static KundaliPdfRepository repository;

    public static final KundaliPdfRepository getRepository() {
        return repository;
    }

    public static final KundaliPdfService getService() {
        return service;
    }

    public static final void setRepository(KundaliPdfRepository kundaliPdfRepository) {
        repository = kundaliPdfRepository;
    }

    public static final void setService(KundaliPdfService kundaliPdfService) {
        service = kundaliPdfService;
    }
}
