/*
 * Moves JAXB beans to and from XML files whose elements have no namespace, by putting a SAX filter
 * between JAXB and the parser or serializer. On load the filter puts each unqualified element into
 * the bean namespace so the JAXB mappings match. On save it removes that namespace and its
 * declaration. Both methods wrap the failures they catch in GenericOlprocException with the file
 * name.
 */
package research.ch.cern.unicos.plugins.olproc.common.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Named;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;

/**
 * Reads and writes JAXB beans from XML files whose elements carry no namespace.
 */
@Named
public class XMLFileUtilities {

  /**
   * Elements without a namespace are given the namespace of the bean classes before JAXB reads them; a
   * file whose root element is not the bean's is a bad one.
   */
  public <T> T loadGenericWithExtraNamespace(final String filename, final Class<T> clazz, final String namespace)
      throws GenericOlprocException {
    // A missing path and a directory both fail isFile. They are reported as
    // OlprocFileNotFoundException before any parser is built.
    final File file = new File(filename);
    if (!file.isFile()) {
      throw new OlprocFileNotFoundException("File not found: " + filename);
    }
    try {
      final SAXParserFactory factory = SAXParserFactory.newInstance();
      // With namespace awareness on, the filter gets the element's real uri, and an empty uri
      // marks an unqualified element to rewrite.
      factory.setNamespaceAware(true);
      final XMLFilterImpl filter = new XMLFilterImpl(factory.newSAXParser().getXMLReader()) {
        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes atts)
            throws SAXException {
          // Only the uri changes: an unqualified <Config> reaches JAXB as {namespace}Config.
          // Elements already in some namespace pass through unchanged.
          super.startElement(uri.isEmpty() ? namespace : uri, localName, qName, atts);
        }

        @Override
        public void endElement(final String uri, final String localName, final String qName) throws SAXException {
          super.endElement(uri.isEmpty() ? namespace : uri, localName, qName);
        }
      };
      final SAXSource source = new SAXSource(filter, new InputSource(file.toURI().toString()));
      return clazz.cast(JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(source));
    } catch (JAXBException | SAXException | ParserConfigurationException e) {
      // The message holds the cause's text as well as chaining it, so a dialog that shows only the
      // message still names the failure.
      throw new GenericOlprocException("Error while reading " + filename + ": " + e, e);
    }
  }

  /**
   * Writes the bean as formatted XML, leaving the given namespace out of the file.
   */
  public void saveGenericWithoutNamespace(final String filename, final Object data, final String namespace)
      throws GenericOlprocException {
    // FileOutputStream creates or truncates the file at once, so the old content is gone even if
    // marshalling then fails; the stream is closed either way.
    try (OutputStream stream = new FileOutputStream(filename)) {
      final TransformerHandler output = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
      output.getTransformer().setOutputProperty(OutputKeys.INDENT, "yes");
      // INDENT only switches indenting on; this property sets two spaces per level for
      // transformers that read it.
      output.getTransformer().setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      output.setResult(new StreamResult(stream));
      final XMLFilterImpl filter = new XMLFilterImpl() {
        @Override
        public void startPrefixMapping(final String prefix, final String uri) throws SAXException {
          // Leaving out the prefix mapping for the bean namespace keeps its xmlns declaration out
          // of the file; other namespaces keep theirs.
          if (!namespace.equals(uri)) {
            super.startPrefixMapping(prefix, uri);
          }
        }

        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes atts)
            throws SAXException {
          // An element in the bean namespace gets an empty uri and its bare localName as qName, so
          // ns2:Config is written as Config.
          super.startElement(namespace.equals(uri) ? "" : uri, localName, namespace.equals(uri) ? localName : qName, atts);
        }

        @Override
        public void endElement(final String uri, final String localName, final String qName) throws SAXException {
          super.endElement(namespace.equals(uri) ? "" : uri, localName, namespace.equals(uri) ? localName : qName);
        }
      };
      filter.setContentHandler(output);
      final Marshaller marshaller = JAXBContext.newInstance(data.getClass()).createMarshaller();
      // The marshaller pushes its SAX events into the filter, which forwards them to the handler
      // set above, and the handler writes them to the stream.
      marshaller.marshal(data, filter);
    } catch (JAXBException | TransformerConfigurationException | IOException e) {
      throw new GenericOlprocException("Error while writing " + filename + ": " + e, e);
    }
  }
}
